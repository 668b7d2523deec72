/*
 * Counts ad closes in memory, one entry for each combination of the current user, client key and
 * placement type. Every call rebuilds the key from the live account and session, so a change of
 * user or client leads to a separate entry. recordShowIfOk creates or increments an entry,
 * getCountData reads one without creating it, and reset removes one.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal object MinisIaaAdsCountManager {
    private val countDataMap: MutableMap<String, MinisIaaAdsCountData> = LinkedHashMap()

    fun getCountData(placementType: AdPlacementType): MinisIaaAdsCountData? {
        val key = getKey(placementType)

        return if (countDataMap.containsKey(key)) {
            countDataMap[key]
        } else {
            null
        }.apply {
            log("getMinisInterstitialAdsCountData, result:$this")
        }
    }

    private fun getKey(placementType: AdPlacementType): String {
        val service: IAccountService? = pluggableSpi(IAccountService::class.java)
        val userId: String? = service?.userService()?.curUserId
        val clientKey = MinisSession.getCurrentClientKey()
        // For example, user "42", client "abc" and ordinal 1 give "42_abc_1"; a missing user id
        // appears as the text "null".
        val key: String = "${userId}_${clientKey}_${placementType.ordinal}"
        log("getKey, key:$key")
        return key
    }

    fun recordShowIfOk(placementType: AdPlacementType) {
        val key = getKey(placementType)

        val data = if (countDataMap.containsKey(key)) {
            countDataMap[key]
        } else {
            MinisIaaAdsCountData()
        }.apply {
            if (this == null) {
                log("recordShowIfOk, data:$this")
                return
            }
        }!!.apply {
            this.key = key
            // Both counters rise together, and reset deletes the whole entry rather than zeroing
            // either counter.
            this.adClosedCount++
            this.adTotalClosedCount++
            this.adRecentClosedTime = System.currentTimeMillis()
            countDataMap[key] = this
        }

        log("recordShowIfOk, data:$data")
    }

    fun reset(placementType: AdPlacementType) {
        val key = getKey(placementType)
        countDataMap.remove(key)
        log("reset, key:$key")
    }
}
