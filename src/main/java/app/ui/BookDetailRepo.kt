/*
 * Holds the book detail page's shared stores and fetch policies, and starts collect or uncollect
 * mutations for a book. Each store is created on its first .value read and then reused by every
 * caller. Both mutation methods attach a BookCollectListener and a result object to the operation
 * and return it as a flow.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * 书籍详情的缓存、请求策略以及收藏操作。
 */
object BookDetailRepo {
    val detailStore: Lazy<BookDetailStore> =
        lazy { BookDetailStore() }

    val videosStore: Lazy<VideoListStore<BookVideosResult>> =
        lazy { VideoListStore<BookVideosResult>() }

    /**
     * Used when forceNetwork is false; networkOnlyPolicy is used when it is true.
     */
    val cacheMissPolicy = UserStoryPolicy.NetWhenCacheMiss

    val networkOnlyPolicy = UserStoryPolicy.NetworkOnly

    /**
     * 收藏书籍，返回操作结果流。
     */
    @JvmStatic
    fun collectBook(bookId: String): FlowSource3 {
        val op = MutationFactory.instance()
            .mutate(CollectBookMutation(bookId))
        op.attachCallback(BookCollectListener(bookId))
        op.attachResult(CollectBookResult(BaseResponse()))
        return op.asFlow()
    }

    /**
     * 取消收藏书籍，返回操作结果流。
     */
    @JvmStatic
    fun unCollectBook(bookId: String): FlowSource3 {
        val op = MutationFactory.instance()
            .mutate(UnCollectBookMutation(bookId))
        op.attachCallback(BookCollectListener(bookId))
        // Matches collectBook except for the mutation and result types.
        op.attachResult(UnCollectBookResult(BaseResponse()))
        return op.asFlow()
    }
}
