/*
 * Loads one page of a movie's videos: a GetMovieVideosQuery built from movieId and pageExtra is
 * backed by MovieDetailRepo.videosStore and gets a policy from forceNetwork, and the call suspends
 * until the flow's first value.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieVideoListVM

/**
 * 加载下一页影视视频，返回第一个结果。
 */
suspend fun MovieVideoListVM.loadMoreVideos(page: MovieVideosPageParam): Any? {
    val op = MutationFactory
        .instance()
        .query(GetMovieVideosQuery(movieId, page.pageExtra))
    op.withCache(
        ResultWrapper(
            CacheQuery(
                MovieDetailRepo.videosStore.value,
                { query: GetMovieVideosQuery -> query.movieId },
                { entry: MovieVideosResult -> entry },
                MovieVideosResult::class.java,
                MovieVideosResult::class.java
            )
        )
    )
    op.setPolicy(
        if (forceNetwork) MovieDetailRepo.networkOnlyPolicy else MovieDetailRepo.cacheMissPolicy
    )

    return op
        .asFlow()
        .awaitFirst()
}
