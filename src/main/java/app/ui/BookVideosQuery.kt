/*
 * Requests one page of a book's videos, passing bookId, count and the optional pageExtra to
 * getBookVideos and wrapping the reply in BookVideosResult.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.book.detail.api.BookDetailApi

/**
 * 书视频列表查询（分页）
 */
data class BookVideosQuery(
    val bookId: String,
    val count: Int,
    val pageExtra: String?
) : GraphQuery<BookVideosResult> {

    // 每页固定请求 21 条
    constructor(bookId: String, pageExtra: String?) : this(bookId, 21, pageExtra)

    override fun getRetryPolicy(): MutationParams = DefaultPagingConfigFactory.createDefaultConfig()

    override suspend fun execute(service: MotaContext): BookVideosResult {
        val result = service.retrofitOf()
            .create(BookDetailApi::class.java)
            .getBookVideos(bookId, count, pageExtra)
        return BookVideosResult(result)
    }

    /**
     * Includes count and pageExtra, so queries for different pages print differently; a null
     * pageExtra prints as null.
     */
    override fun toString(): String = "GetBookVideosQuery(id=$bookId, count=$count, pageExtra=$pageExtra)"
}
