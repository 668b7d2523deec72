/*
 * Refreshes movie detail: marks the page Loading, queries the current movie id through detailStore
 * with a policy chosen by forceNetwork, and sets Success on each emission.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieDetailVM

/**
 * 刷新影视详情的协程体：先置为加载中，再按缓存策略请求详情并交给 VM 收集。
 */
suspend fun MovieDetailVM.collectMovieDetail() {
    // Set first so the page is Loading before any result arrives.
    setState { MovieDetailPageState.Loading }
    val op = MutationFactory
        .instance()
        .query(MovieDetailQuery(currentMovieId()))
    op.withCache(
        ResultWrapper(
            CacheQuery(
                MovieDetailRepo.detailStore.value,
                { query: MovieDetailQuery -> query.movieId },
                { entry: MovieDetailEntry -> entry },
                MovieDetailEntry::class.java,
                MovieDetailEntry::class.java
            )
        )
    )
    op.setPolicy(
        if (forceNetwork) MovieDetailRepo.networkOnlyPolicy else MovieDetailRepo.cacheMissPolicy
    )
    // The emitted entry is ignored, and collect suspends until the flow completes.
    op.asFlow().collect { setState { MovieDetailPageState.Success } }
}
