/*
 * Holds two shared concurrent caches and builds analytics events about prefetch lookups. The two
 * diff methods compare old and new parameter objects field by field. They return only the changed
 * fields, as name-to-(old, new) pairs in the order of the checks. The report methods put timings,
 * entry context and such a diff into a JSON object and send it through CartReporter.reportEvent. A
 * non-empty diff must be a LinkedHashMap, which is what the diff methods return.
 * EcSearchRequests.searchDynamicShopMixPage also reads and prunes entries.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

object PrefetchReporter {
    /**
     * Keyed by request path. ConcurrentHashMap lets lookup and removal run from different threads
     * without external locking and rejects null keys and values. EcSearchRequests removes an entry
     * once it is older than PrefetchCacheConfig.ttlMs.
     */
    val entries: ConcurrentHashMap<String, PrefetchCacheEntry> = ConcurrentHashMap()
    /**
     * Keyed by String like entries, with the same ban on null keys and values.
     */
    val results: ConcurrentHashMap<String, PrefetchResult> = ConcurrentHashMap()

    /**
     * Compares nine fields with equals, so two nulls count as equal. rootEnterFromType is not
     * compared, so keys that differ only there give an empty map. Example: cursor 0 to 20 with all
     * else equal yields {cursor=(0, 20)}.
     */
    fun diffPhotoPreloadKeys(oldKey: PhotoPreloadKey, newKey: PhotoPreloadKey): Map<String, Pair<Any?, Any?>> {
        // mutableMapOf returns a LinkedHashMap, so keys follow the order of the checks below and
        // pass the cast in the report methods.
        val diff = mutableMapOf<String, Pair<Any?, Any?>>()
        if (oldKey.imageTosUri != newKey.imageTosUri) {
            diff["imageTosUri"] = oldKey.imageTosUri to newKey.imageTosUri
        }
        if (oldKey.detection != newKey.detection) {
            diff["detection"] = oldKey.detection to newKey.detection
        }
        if (oldKey.detectionIdx != newKey.detectionIdx) {
            diff["detectionIdx"] = oldKey.detectionIdx to newKey.detectionIdx
        }
        if (oldKey.cursor != newKey.cursor) {
            diff["cursor"] = oldKey.cursor to newKey.cursor
        }
        if (oldKey.enterFrom != newKey.enterFrom) {
            diff["enterFrom"] = oldKey.enterFrom to newKey.enterFrom
        }
        if (oldKey.source != newKey.source) {
            diff["source"] = oldKey.source to newKey.source
        }
        if (oldKey.searchSource != newKey.searchSource) {
            diff["searchSource"] = oldKey.searchSource to newKey.searchSource
        }
        if (oldKey.userInteractionType != newKey.userInteractionType) {
            diff["userInteractionType"] = oldKey.userInteractionType to newKey.userInteractionType
        }
        if (oldKey.imageHash != newKey.imageHash) {
            diff["imageHash"] = oldKey.imageHash to newKey.imageHash
        }
        return diff
    }

    /**
     * Compares each listed EcSearchRequestParam field with equals, and equal params give an empty
     * map. Example: keyword changing from one text to another together with count 10 to 20 yields
     * keys in the order [keyword, count].
     */
    fun diffSearchParams(oldParams: EcSearchRequestParam, newParams: EcSearchRequestParam): Map<String, Pair<Any?, Any?>> {
        val diff = mutableMapOf<String, Pair<Any?, Any?>>()
        if (oldParams.keyword != newParams.keyword) {
            diff["keyword"] = oldParams.keyword to newParams.keyword
        }
        if (oldParams.searchSource != newParams.searchSource) {
            diff["searchSource"] = oldParams.searchSource to newParams.searchSource
        }
        if (oldParams.source != newParams.source) {
            diff["source"] = oldParams.source to newParams.source
        }
        if (oldParams.hotSearch != newParams.hotSearch) {
            diff["hotSearch"] = oldParams.hotSearch to newParams.hotSearch
        }
        if (oldParams.correctType != newParams.correctType) {
            diff["correctType"] = oldParams.correctType to newParams.correctType
        }
        if (oldParams.searchId != newParams.searchId) {
            diff["searchId"] = oldParams.searchId to newParams.searchId
        }
        if (oldParams.lastSearchId != newParams.lastSearchId) {
            diff["lastSearchId"] = oldParams.lastSearchId to newParams.lastSearchId
        }
        if (oldParams.cursor != newParams.cursor) {
            diff["cursor"] = oldParams.cursor to newParams.cursor
        }
        if (oldParams.count != newParams.count) {
            diff["count"] = oldParams.count to newParams.count
        }
        if (oldParams.enterFrom != newParams.enterFrom) {
            diff["enterFrom"] = oldParams.enterFrom to newParams.enterFrom
        }
        if (oldParams.searchChannel != newParams.searchChannel) {
            diff["searchChannel"] = oldParams.searchChannel to newParams.searchChannel
        }
        if (oldParams.sugTagText != newParams.sugTagText) {
            diff["sugTagText"] = oldParams.sugTagText to newParams.sugTagText
        }
        if (oldParams.sugType != newParams.sugType) {
            diff["sugType"] = oldParams.sugType to newParams.sugType
        }
        if (oldParams.sugQueryState != newParams.sugQueryState) {
            diff["sugQueryState"] = oldParams.sugQueryState to newParams.sugQueryState
        }
        if (oldParams.sugCreatorId != newParams.sugCreatorId) {
            diff["sugCreatorId"] = oldParams.sugCreatorId to newParams.sugCreatorId
        }
        if (oldParams.attachProducts != newParams.attachProducts) {
            diff["attachProducts"] = oldParams.attachProducts to newParams.attachProducts
        }
        if (oldParams.trafficSourceList != newParams.trafficSourceList) {
            diff["trafficSourceList"] = oldParams.trafficSourceList to newParams.trafficSourceList
        }
        if (oldParams.sugShopId != newParams.sugShopId) {
            diff["sugShopId"] = oldParams.sugShopId to newParams.sugShopId
        }
        if (oldParams.ecSearchSessionId != newParams.ecSearchSessionId) {
            diff["ecSearchSessionId"] = oldParams.ecSearchSessionId to newParams.ecSearchSessionId
        }
        if (oldParams.chunkSizeList != newParams.chunkSizeList) {
            diff["chunkSizeList"] = oldParams.chunkSizeList to newParams.chunkSizeList
        }
        if (oldParams.isFilterSearch != newParams.isFilterSearch) {
            diff["isFilterSearch"] = oldParams.isFilterSearch to newParams.isFilterSearch
        }
        if (oldParams.pageType != newParams.pageType) {
            diff["pageType"] = oldParams.pageType to newParams.pageType
        }
        if (oldParams.apiVersion != newParams.apiVersion) {
            diff["apiVersion"] = oldParams.apiVersion to newParams.apiVersion
        }
        if (oldParams.searchSessionId != newParams.searchSessionId) {
            diff["searchSessionId"] = oldParams.searchSessionId to newParams.searchSessionId
        }
        if (oldParams.filtersData != newParams.filtersData) {
            diff["filtersData"] = oldParams.filtersData to newParams.filtersData
        }
        if (oldParams.lastSearchPidList != newParams.lastSearchPidList) {
            diff["lastSearchPidList"] = oldParams.lastSearchPidList to newParams.lastSearchPidList
        }
        if (oldParams.endToEndSearchSessionId != newParams.endToEndSearchSessionId) {
            diff["endToEndSearchSessionId"] = oldParams.endToEndSearchSessionId to newParams.endToEndSearchSessionId
        }
        if (oldParams.useNewFilterArch != newParams.useNewFilterArch) {
            diff["useNewFilterArch"] = oldParams.useNewFilterArch to newParams.useNewFilterArch
        }
        if (oldParams.isNonPersonalizedSearch != newParams.isNonPersonalizedSearch) {
            diff["isNonPersonalizedSearch"] = oldParams.isNonPersonalizedSearch to newParams.isNonPersonalizedSearch
        }
        if (oldParams.dmaConsentStatus != newParams.dmaConsentStatus) {
            diff["dmaConsentStatus"] = oldParams.dmaConsentStatus to newParams.dmaConsentStatus
        }
        if (oldParams.edmConsentStatus != newParams.edmConsentStatus) {
            diff["edmConsentStatus"] = oldParams.edmConsentStatus to newParams.edmConsentStatus
        }
        if (oldParams.newUserExtraInfo != newParams.newUserExtraInfo) {
            diff["newUserExtraInfo"] = oldParams.newUserExtraInfo to newParams.newUserExtraInfo
        }
        if (oldParams.nineSearchProductId != newParams.nineSearchProductId) {
            diff["nineSearchProductId"] = oldParams.nineSearchProductId to newParams.nineSearchProductId
        }
        if (oldParams.searchKeywordStrategy != newParams.searchKeywordStrategy) {
            diff["searchKeywordStrategy"] = oldParams.searchKeywordStrategy to newParams.searchKeywordStrategy
        }
        if (oldParams.enterFromSecond != newParams.enterFromSecond) {
            diff["enterFromSecond"] = oldParams.enterFromSecond to newParams.enterFromSecond
        }
        if (oldParams.searchPromotionParams != newParams.searchPromotionParams) {
            diff["searchPromotionParams"] = oldParams.searchPromotionParams to newParams.searchPromotionParams
        }
        return diff
    }

    /**
     * Sends one event with is_hit true. org.json's put with a null value removes the key, so a
     * null rootEnterFromType, enterFrom, enterMethod or page leaves that key out of the event. The
     * annotation exposes JSONObject.put's checked JSONException to Java callers.
     */
    @Throws(JSONException::class)
    fun reportPrefetchHit(
        path: String,
        diff: Map<String, Pair<Any?, Any?>>,
        actualNetworkTime: Long,
        cacheTime: Long,
        savedTime: Long,
        rootEnterFromType: Int?,
        enterFrom: String?,
        enterMethod: String?,
        page: String?
    ) {
        val json = org.json.JSONObject()
        json.put("is_hit", true)
        json.put("path", path)
        json.put("actual_network_time", actualNetworkTime)
        json.put("cache_time", cacheTime)
        json.put("saved_time", savedTime)
        json.put("root_enter_from_type", rootEnterFromType)
        json.put("enter_from", enterFrom)
        json.put("enter_method", enterMethod)
        json.put("page", page)
        // diff_key is added only for a non-empty diff. Example: keys keyword then cursor give
        // diff_key "[keyword, cursor]", the Java collection toString format.
        if (diff.isNotEmpty()) {
            // Throws ClassCastException unless the map is a LinkedHashMap, as the diff methods
            // return; an empty diff of any type skips this cast.
            val orderedDiff = diff as LinkedHashMap<String, Pair<Any?, Any?>>
            json.put("diff_key", orderedDiff.keys.toString())
            for (entry in orderedDiff.entries) {
                entry.key
                entry.value
            }
        }
        // Runs only after every put has succeeded; a JSONException from a put above ends the
        // method before any event is sent.
        CartReporter.reportEvent("rd_tiktokec_search_prefetch_hit", json)
    }

    /**
     * Mirror of reportPrefetchHit that writes is_hit false, with the same keys, null handling and
     * LinkedHashMap requirement.
     */
    @Throws(JSONException::class)
    fun reportPrefetchMiss(
        path: String,
        diff: Map<String, Pair<Any?, Any?>>,
        actualNetworkTime: Long,
        cacheTime: Long,
        savedTime: Long,
        rootEnterFromType: Int?,
        enterFrom: String?,
        enterMethod: String?,
        page: String?
    ) {
        val json = org.json.JSONObject()
        json.put("is_hit", false)
        json.put("path", path)
        json.put("actual_network_time", actualNetworkTime)
        json.put("cache_time", cacheTime)
        json.put("saved_time", savedTime)
        json.put("root_enter_from_type", rootEnterFromType)
        json.put("enter_from", enterFrom)
        json.put("enter_method", enterMethod)
        json.put("page", page)
        if (diff.isNotEmpty()) {
            val orderedDiff = diff as LinkedHashMap<String, Pair<Any?, Any?>>
            json.put("diff_key", orderedDiff.keys.toString())
            for (entry in orderedDiff.entries) {
                entry.key
                entry.value
            }
        }
        // Uses the same event name as reportPrefetchHit, so a miss is told apart only by is_hit
        // being false.
        CartReporter.reportEvent("rd_tiktokec_search_prefetch_hit", json)
    }
}
