/*
 * Sends a collect request for one book through a Retrofit-built BookDetailApi and wraps the raw
 * response in CollectBookResult.
 */
package app.ui

import com.ss.android.ugc.aweme.topic.book.detail.api.BookDetailApi

data class CollectBookMutation(
    val bookId: String,
) : GraphMutation<CollectBookResult> {

    override fun getRetryPolicy(): MutationParams {
        return MutationParams(3, 3000L, true)
    }

    /**
     * A new API instance is created from the context's Retrofit on each call.
     */
    override suspend fun execute(context: MotaContext): CollectBookResult {
        val api = MutationUtils.getRetrofit(context).create(BookDetailApi::class.java)
        val response = api.collectBook(bookId)
        return CollectBookResult(response)
    }
}
