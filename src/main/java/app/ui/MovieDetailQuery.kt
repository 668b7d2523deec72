/*
 * Fetches one movie's detail by id through MovieDetailApi from the context's Retrofit and wraps
 * the response in MovieDetailEntry; retries use the default paging config.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.movie.detail.api.MovieDetailApi

/**
 * 影视详情查询
 */
data class MovieDetailQuery(
    val movieId: String
) : GraphQuery<MovieDetailEntry> {
    override fun getRetryPolicy(): MutationParams = DefaultPagingConfigFactory.createDefaultConfig()

    override suspend fun execute(service: MotaContext): MovieDetailEntry {
        val result = service.retrofitOf()
            .create(MovieDetailApi::class.java)
            .getMovieDetail(movieId)
        return MovieDetailEntry(result)
    }

    override fun toString(): String = "GetMovieDetailQuery(id=$movieId)"
}
