/*
 * Fetches effect-editing search suggestions and discards answers that come back out of order. Each
 * call takes a serial order number under the mutex and sends it with the request. On return, the
 * response is kept only if its echoed order is newer than the last kept one. Every outcome is
 * reported with its elapsed time, and any failure yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.EditEffectSearchSugApi
import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EditEffectSearchSugRepository {
    /**
     * Guards both order counters, which concurrent fetches read and write.
     */
    val mutex = Mutex()
    var lastRequestOrder = -1L
    /**
     * Starts below the first assigned order, 0, so the first response is kept.
     */
    var lastTakenOrder = -10086L

    suspend fun fetchSugResponse(keyword: String, time: String?): SearchSugResponse? {
        // important: order should be assigned serially.
        val requestOrder = mutex.withLock {
            // The first call gets 0, and each later call gets the next number.
            lastRequestOrder++

            lastRequestOrder
        }
        val startTime = System.currentTimeMillis()

        // Any throw, including a drop, ends in onFailure, which reports status 1 and returns null.
        return runCatching {
            service?.fetchSug(keyword, "search_creation_editing_effect_sug", 10, requestOrder, time ?: "")
                ?.also {
                    // A response without an echoed order counts as order 0.
                    val responseOrder = it.requestOrder ?: 0L
                    val sugList = it.sugList
                    // A null list aborts the fetch, while an empty list passes.
                    if (sugList == null) {
                        dropResponse(it, "Sug list is null or empty")
                    }
                    mutex.withLock {
                        // Example: requests 0 and 1 are sent, and 1 returns first, so
                        // lastTakenOrder becomes 1 and the later 0 is dropped.
                        if (responseOrder <= lastTakenOrder) {
                            dropResponse(it, "Sug list is out of date")
                        }

                        lastTakenOrder = responseOrder
                    }

                    // The message is built but not written anywhere.
                    "[take] receive sug list: keyword=${it.keyword
                        ?: it.originQuery} responseOrder=${responseOrder} size=${sugList?.size}"

                    // Callers see the keyword they asked for, not the echoed one.
                    it.source = "search_creation_editing_effect_sug"
                    it.keyword = keyword
                } ?: throw IllegalStateException("response is null.")
        }.fold(
            onSuccess = {
                val costTime = System.currentTimeMillis() - startTime
                EffectReporter4.report(
                    it.statusStatus ?: 1,
                    costTime,
                    if (it.statusStatus != 0) it.toString() else null
                )
                it
            },
            onFailure = {
                val costTime = System.currentTimeMillis() - startTime
                EffectReporter4.report(1, costTime, it.toString())
                null
            }
        )
    }

    companion object {
        /**
         * Never returns; the throw aborts the caller's also block.
         */
        fun dropResponse(response: SearchSugResponse, reason: String): Nothing {
            // The message is built but not written anywhere.
            "[drop] receive sug list: keyword=${response.keyword
                ?: response.originQuery} responseOrder=${response.requestOrder} reason=$reason"
            throw IllegalStateException(reason)
        }
    }

    private val service: EditEffectSearchSugApi? by lazy {
        ApiFactory.create(EditEffectSearchSugApi::class.java)
    }

}
