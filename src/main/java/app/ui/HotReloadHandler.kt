/*
 * Handles the response of a live-card hot update. It casts the value to LiveAwemeData, puts the
 * response's request id into the shared params and reports an empty item list as an error. A
 * non-empty list is sorted into the order of cardIds. If any returned id is not among them, the
 * manager is asked to reload those ids; otherwise mode 1 replaces the deleted cards and any other
 * mode sends a delete hot reload. Every non-empty result is then reported as a success, even after
 * an order error.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.LiveAwemeData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo

class HotReloadHandler<T>(private val extraParams: MutableMap<String, String?>,private val liveCardUpdateManager: LiveCardUpdateManager, private val deletedLiveInfos: List<DeletedLiveInfo>, private val deletedRoomIds: List<String>, private val mode: Int, private val deletedIndex: Int, private val cardIds: List<String>) : Consumer<T> {

    override fun accept(t: T) {
        // The unchecked cast throws ClassCastException if the value is not a LiveAwemeData.
        val liveAwemeData: LiveAwemeData = t as LiveAwemeData
        AppLogger.i("LiveCardUpdateManager", "hotUpdate: success ${liveAwemeData.data?.items?.size} list：${liveAwemeData.data?.items?.map { it.getAid() }}")
        val combinedRequestId: String? = liveAwemeData.data?.logPb?.imprId
        // apply mutates extraParams itself, so request_id, which may be null, stays in the
        // caller's map for all later reports.
        val requestIdParams: MutableMap<String, String?> = extraParams.apply { put("request_id", combinedRequestId) }
        if (liveAwemeData.data?.items.isNullOrEmpty()) {
            HotUpdateReporter.reportStep(7, requestIdParams)
            LiveCardUpdateManager.reportUpdateError(7, requestIdParams)
        } else {
            val feedItems: List<Aweme> = liveAwemeData.data?.items!!
            HotUpdateReporter.reportStep(6, requestIdParams)
            // Maps each card id to its position: [a, b, c] gives a→0, b→1, c→2. A duplicate id
            // keeps its last index.
            var expectedOrders: Map<String, Int> = cardIds.withIndex().associate { it.value to it.index }
            var orderError = false
            // Sort the returned items into the requested card order; unknown ids flag an order error
            val isSlidesDataValid = feedItems.sortedWith { first, second ->
                val firstIndex = expectedOrders[first.getAid()]
                val secondIndex = expectedOrders[second.getAid()]
                if (firstIndex == null || secondIndex == null) {
                    orderError = true
                    0
                } else {
                    firstIndex.compareTo(secondIndex)
                }
            }.toMutableList()
            if (orderError) {
                LiveCardUpdateManager.reportUpdateError(21, requestIdParams)
                liveCardUpdateManager.requestReload(feedItems.joinToString(separator = ",") { it.getAid() })
            } else if (mode == 1) {
                val currentDeletedRoomIds = deletedRoomIds
                val deletedAwemeData = currentDeletedRoomIds.map { roomId ->
                    com.ss.android.ugc.aweme.feed.model.Aweme().apply { this.aid = roomId }
                }
                liveCardUpdateManager.replaceDeletedCards(deletedAwemeData, deletedLiveInfos, isSlidesDataValid, requestIdParams, combinedRequestId)
            } else {
                liveCardUpdateManager.sendDeleteHotReload(deletedIndex, isSlidesDataValid, cardIds, requestIdParams, combinedRequestId)
            }
            HotUpdateReporter.reportSuccess(feedItems, requestIdParams)
        }
    }

}
