/*
 * Paging state for a user's mix list. It holds the ids, the cursor, the last response and the item
 * conversion. loadMore turns the callback-based MixFeedManager request into a suspending call.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** 合集列表的分页状态 */
class MixPageState {
    /**
     * Offset passed to the next request. loadMore never advances it; it sends it as the offset.
     */
    var cursor: Int = 0
    var userId: String? = null
    var secUserId: String? = null
    var mixListResponse: MixListResponse? = null
    var hasMore: Boolean = false
    var source: String = ""
    var position: Int = -1
    val pendingMixIds: MutableList<String> = ArrayList()
    val seenMixIds: MutableSet<String> = LinkedHashSet()

        val requester = MixFeedManager()

        /**
         * Each MixStruct becomes a MixItem2 with the current userId, secUserId and source. A null
         * list gives an empty list.
         */
        fun toMixItems(list: List<MixStruct>?): List<MixItem2> =
                list?.map { MixItem2(it, userId, secUserId, source) } ?: emptyList()

        /**
         * Returns an empty result without a request unless both ids are set. Example: cursor 20
         * and pageSize 10 request offset 20.
         */
        suspend fun loadMore(pageSize: Long): ApiResult<Long> {
                if (userId == null || secUserId == null) {
                        return ApiResult.empty()
                }
                // These properties are mutable, so the null check above does not smart-cast them;
                // the elvis fallbacks satisfy the type. The success callback stores the response
                // before resuming, and the error callback makes loadMore throw that exception.
                return suspendCoroutine<ApiResult<Long>> { cont ->
                        requester.loadMixes(
                                userId ?: "",
                                secUserId ?: "",
                                cursor.toLong(),
                                null,
                                false,
                                { response: MixListResponse ->
                                        mixListResponse = response
                                        // A continuation may be resumed only once, so a second
                                        // callback would throw IllegalStateException. The success
                                        // result carries the cursor from the response.
                                        cont.resume(ApiResult.ofSuccess(response.cursor))
                                },
                                { error: Throwable -> cont.resumeWithException(error) }
                        )
                }
        }
}
