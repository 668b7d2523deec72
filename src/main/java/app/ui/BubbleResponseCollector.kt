/*
 * Consumes a flow of bubble request results and turns each success into shared bubble state. On
 * success with a response, it builds a SearchHotTip into CarryingHotWordsManager.bubbleData. It
 * then saves the response's newGid in BubbleTimeCache, both in memory and in the per-user store,
 * and runs the pending callback if invokeCallback is set. Every emission ends with the pending
 * callback cleared.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class BubbleResponseCollector<T>(
    val invokeCallback: Boolean,
) : FlowCollector<ResultWrapper<BubbleResponseData>?> {
    override suspend fun emit(value: ResultWrapper<BubbleResponseData>?) {
        when (value) {
            is MotaSuccess -> {
                val response = value.success.response
                if (response != null) {
                    // activeTimestamp is parsed as seconds and scaled to milliseconds, so "100"
                    // becomes 100000. A missing or unparsable value gives 0.
                    CarryingHotWordsManager.bubbleData = SearchHotTip(
                        uid = CarryingHotWordsManager.accountService?.curSecUserId.orEmpty(),
                        wordId = response.bubble?.wordRecord?.id.orEmpty(),
                        penetrateInfo = response.bubble?.penetrateInfo,
                        imprId = response.logPbBean?.imprId.orEmpty(),
                        hotWordsPendingShow = response.bubble?.content.orEmpty(),
                        showFireIcon = response.bubble?.wordsType == "26",
                        hotLevel = response.bubble?.wordRecord?.hotLevel?.let {
                            // Maps "1" to "A" and "2" to "S". Any other code, or a missing record,
                            // yields an empty string.
                            if (it == "1") "A" else if (it == "2") "S" else ""
                        }.orEmpty(),
                        hotWordActiveTime = response.bubble?.wordRecord?.activeTimestamp?.toLongOrNull()?.times(1000) ?: 0L,
                        hotWordReadyTime = CarryingHotWordsManager.currentTimeMillis(),
                        qrecJsonInfo = response.bubble?.wordRecord?.qrecJsonInfo,
                    )
                }
                
                // This runs even when response is null, in which case lastGid and its stored value
                // become empty strings.
                BubbleTimeCache.lastGid = response?.newGid.orEmpty()
                BubbleTimeCache.repo.storeString(BubbleTimeCache.userKey("bubble_last_new_gid_%s"), BubbleTimeCache.lastGid)
                
                if (invokeCallback) CarryingHotWordsManager.pendingCallback?.invoke()
                // The callback is cleared even when it was not invoked, so a later emission cannot
                // run it again.
                CarryingHotWordsManager.pendingCallback = null
            }
            else -> {
                // Failures and null leave bubbleData and lastGid untouched and drop the callback
                // without calling it.
                CarryingHotWordsManager.pendingCallback = null
            }
        }
    }
}
