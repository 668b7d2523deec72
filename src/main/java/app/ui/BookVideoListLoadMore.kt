/*
 * Loads one page of a book's videos: builds a BookVideosQuery from the VM's bookId and the page's
 * pageExtra, backs it with the shared videosStore, picks a policy and suspends until the flow's
 * first value.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.book.detail.vm.BookVideoListVM

/**
 * 加载下一页书籍视频，返回第一个结果。
 */
suspend fun BookVideoListVM.loadMoreVideos(page: BookVideosPageParam): Any? {
    val op = MutationFactory
        .instance()
        .query(BookVideosQuery(bookId, page.pageExtra))
    op.withCache(
        ResultWrapper(
            CacheQuery(
                BookDetailRepo.videosStore.value,
                { query: BookVideosQuery -> query.bookId },
                { entry: BookVideosResult -> entry },
                BookVideosResult::class.java,
                BookVideosResult::class.java
            )
        )
    )
    // When forceNetwork is true, the network-only policy is used.
    op.setPolicy(
        if (forceNetwork) BookDetailRepo.networkOnlyPolicy else BookDetailRepo.cacheMissPolicy
    )

    return op
        .asFlow()
        .awaitFirst()
}
