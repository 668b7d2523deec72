/*
 * Refreshes book detail: marks the page Loading, queries the current book id through detailStore
 * with a policy chosen by forceNetwork, and sets Success on each emission.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.book.detail.vm.BookDetailVM

/**
 * 刷新书籍详情的协程体：先置为加载中，再按缓存策略请求详情并交给 VM 收集。
 */
suspend fun BookDetailVM.collectBookDetail() {
    setState { BookDetailPageState.Loading }
    val op = MutationFactory
        .instance()
        .query(BookDetailQuery(currentBookId()))
    op.withCache(
        ResultWrapper(
            CacheQuery(
                BookDetailRepo.detailStore.value,
                { query: BookDetailQuery -> query.bookId },
                { entry: CacheEntry15 -> entry },
                CacheEntry15::class.java,
                CacheEntry15::class.java
            )
        )
    )
    op.setPolicy(
        if (forceNetwork) BookDetailRepo.networkOnlyPolicy else BookDetailRepo.cacheMissPolicy
    )
    // The emitted entry is not read, and collect suspends until the flow completes.
    op.asFlow().collect { setState { BookDetailPageState.Success } }
}
