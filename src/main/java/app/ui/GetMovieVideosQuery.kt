/*
 * Fetches one page of a movie's videos through MovieDetailApi and wraps the response in
 * MovieVideosResult.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.movie.detail.api.MovieDetailApi

data class GetMovieVideosQuery(
    val id: String,
    val count: Int = 21,
    val pageExtra: String?,
) : GraphQuery<MovieVideosResult> {

    /**
     * Uses the shared default paging config rather than fixed values.
     */
    override fun getRetryPolicy(): MutationParams {
        return DefaultPagingConfigFactory.createDefaultConfig()
    }

    /**
     * The count defaults to 21, and a null pageExtra is passed to the API as is.
     */
    override suspend fun execute(context: MotaContext): MovieVideosResult {
        val api = MutationUtils.getRetrofit(context).create(MovieDetailApi::class.java)
        val resp = api.getMovieVideos(id, count, pageExtra)
        return MovieVideosResult(resp)
    }
}
