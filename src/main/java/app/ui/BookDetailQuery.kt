/*
 * Fetches one book's detail by id: execute builds BookDetailApi from the context's Retrofit, calls
 * getBookDetail and wraps the response in CacheEntry15.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.book.detail.api.BookDetailApi

/**
 * 书详情查询
 */
data class BookDetailQuery(
    val bookId: String
) : GraphQuery<CacheEntry15> {
    override fun getRetryPolicy(): MutationParams = DefaultPagingConfigFactory.createDefaultConfig()

    override suspend fun execute(service: MotaContext): CacheEntry15 {
        val result = service.retrofitOf()
            .create(BookDetailApi::class.java)
            .getBookDetail(bookId)
        return CacheEntry15(result)
    }

    /**
     * The text form shows only the book id.
     */
    override fun toString(): String = "GetBookDetailQuery(id=$bookId)"
}
