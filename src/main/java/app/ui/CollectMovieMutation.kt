/*
 * Sends a collect request for one movie through MovieDetailApi and wraps the raw response in
 * CollectMovieResult.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.movie.detail.api.MovieDetailApi

data class CollectMovieMutation(
    val movieId: String,
    val status: Int,
) : GraphMutation<CollectMovieResult> {

    override fun getRetryPolicy(): MutationParams {
        return MutationParams(3, 3000L, true)
    }

    override suspend fun execute(context: MotaContext): CollectMovieResult {
        val api = MutationUtils.getRetrofit(context).create(MovieDetailApi::class.java)
        // The status value is passed through unchanged, and no range is checked here.
        val response = api.collectMovie(movieId, status)
        return CollectMovieResult(response)
    }
}
