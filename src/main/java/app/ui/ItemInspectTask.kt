/*
 * Checks every saved offline video id against the server and emits only the ids that are still
 * valid. subscribe reads all ids and sends them through filterInvalidAids in pages of 20. It then
 * passes a copy of the full list, together with the kept ids, to notifyFiltered, and hands the
 * kept list to the observer. An exception on this path goes to onError instead of onNext.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.offlinemode.api.InspectItemResponse
import com.ss.android.ugc.aweme.offlinemode.api.OfflineModeApi
import kotlin.math.min
import org.json.JSONObject

class ItemInspectTask : Observable4() {

    private val logger by lazy {
        com.ss.android.ugc.aweme.common.Logger.getInstance("ItemInspectTask")
    }

    /**
     * Running total of dropped ids across subscriptions of this instance.
     */
    private var filteredCount = 0

    override fun subscribe(observer: RxObserver) {
        try {
            val allAids = OfflineVideoManager.getAllOfflineVideos()
            // A copy is passed because notifyFiltered removes items from the list it receives.
            val verifiedAid = filterInvalidAids(allAids).also { notifyFiltered(ArrayList(allAids), it) }
            observer.onNext(verifiedAid)
            observer.onComplete()
        } catch (e: java.lang.Exception) {
            observer.onError(e)
        }
    }

    fun notifyFiltered(allAids: List<String>, verifiedAid: List<String>) {
        val toBeUsed = allAids as ArrayList<String>
        // After the removal the list holds only the dropped ids, and this reduced list goes to
        // onAwemesSaved and to the listeners.
        toBeUsed.removeAll(verifiedAid)
        filteredCount += toBeUsed.size
        if (toBeUsed.isNotEmpty()) {
            OfflineModeManager.onAwemesSaved(allAids)
            OfflineModeManager.listeners.forEach {
                it.onLoaded(allAids)
            }
        }
    }

    fun filterInvalidAids(aids: List<String>): List<String> {
        val filteredItemIds = arrayListOf<String>()
        // 20 each page
        val loopTimes = kotlin.math.ceil((aids.size / 20.0)).toInt()
        val maxSize = aids.size

        for (i in 0 until loopTimes) {
            var toBeFilterAids = aids.subList(i * 20, min((i + 1) * 20, maxSize))
            val aidsString = StringBuilder().apply {
                toBeFilterAids.forEach {
                    append(it).append(",")
                }
                // Drops the trailing comma left by the loop.
                deleteCharAt(length - 1)
            }

            try {
                val filteredItemResult = arrayListOf<String>()
                val blockList: InspectItemResponse =
                    OfflineModeApi.api.verifyAids(aidsString.toString()).execute().body()
                val itemStatusObject = JSONObject(blockList.itemStatus)

                filteredItemResult.addAll(
                    toBeFilterAids.filter {
                        try {
                            // Only ids whose status is 0 are kept; an id whose status read throws
                            // is dropped.
                            JSONObjectProtectorUtils.getInt(itemStatusObject, it) == 0
                        } catch (e: java.lang.Exception) {
                            logger.error("filter error", e)
                            false
                        }
                    }
                )

                toBeFilterAids = filteredItemResult
            } catch (e: java.lang.Exception) {
                logger.error("verify by page error", e)
            }

            if (toBeFilterAids.isNotEmpty()) {
                filteredItemIds.addAll(toBeFilterAids)
            }
        }

        return filteredItemIds
    }
}
