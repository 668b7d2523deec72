/*
 * Keeps the movie detail page's lazily created stores and fetch policies, and starts collect or
 * uncollect mutations for a movie. Both methods build a CollectMovieMutation and a
 * CollectMovieResult, attach a MovieCollectListener and return the operation as a flow.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

object MovieDetailRepo {
    val detailStore: Lazy<MovieDetailStore> =
        lazy { MovieDetailStore() }

    val videosStore: Lazy<VideoListStore<MovieVideosResult>> =
        lazy { VideoListStore<MovieVideosResult>() }

    val cacheMissPolicy = UserStoryPolicy.NetWhenCacheMiss

    val networkOnlyPolicy = UserStoryPolicy.NetworkOnly

    @JvmStatic
    fun collectMovie(movieId: String): FlowSource3 {
        val op = MutationFactory.instance()
            .mutate(CollectMovieMutation(movieId, 1))
        op.attachCallback(MovieCollectListener(movieId))
        op.attachResult(CollectMovieResult(BaseResponse()))
        return op.asFlow()
    }

    @JvmStatic
    fun unCollectMovie(movieId: String): FlowSource3 {
        val op = MutationFactory.instance()
            .mutate(CollectMovieMutation(movieId, 2))
        op.attachCallback(MovieCollectListener(movieId))
        op.attachResult(CollectMovieResult(BaseResponse()))
        return op.asFlow()
    }
}
