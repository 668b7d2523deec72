/*
 * Builds and sends analytics events for the place search flow: entering search, choosing a place,
 * and a precise-location banner action. Each method collects values from its arguments and from
 * shared helpers (location flag, event map factory, page report params) into a map, a
 * ChoosePoiEvent or a JSON object, then sends it with one tracker call or event.send(). Nothing is
 * stored between calls, so the methods can be called in any order.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.event.ChoosePoiEvent
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import org.json.JSONObject

object PoiSearchTracker {

    /**
     * Entries are added in sequence, and the map.putAll calls replace any key already present, so
     * factory entries override page params and cached service entries override both.
     */
    fun trackEnterPoiSearch(enterFrom: String?, enterMethod: String?, logId: String?, awemeType: Int?, pageParams: Map<String, String>?, retagEnterMethod: String?, afterPostDays: String?, useMethod: String?, displayIndex: Int?, pageFinder: PageFinder?) {
        val map = mutableMapOf<String, String?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod
        )
        logId?.let { map["log_id"] = it }
        // The type is stored as its decimal text, so 3 becomes "3".
        awemeType?.let { map["aweme_type"] = it.toString() }
        map["lbs_content_rec_type"] =
            LbsRecHelper.getLocationEnabledFlag()
        ParamUtils2.putParams(map, pageParams)
        ParamUtils2.putIfNotNull("retag_enter_method", retagEnterMethod, map)
        // Only these three retag methods carry after_post_days: "video" with "5" adds it, while
        // any other value, including null, leaves it out.
        when (retagEnterMethod) {
            "video", "inbox" -> ParamUtils2.putIfNotNull("after_post_days", afterPostDays, map)
            "edit_post" -> ParamUtils2.putIfNotNull("after_post_days", afterPostDays, map)
        }
        map.putAll(EventMapFactory.create(null, "enter_poi_search"))
        val poiService = pluggableSpi(IPoiService::class.java)
        // When the service is unavailable an empty map is used, so the putAll below adds nothing.
        val poisMap = poiService?.getPoiCacheMap() ?: mutableMapOf()
        map.putAll(poisMap)
        ParamUtils2.putString(map, "use_method", useMethod)
        ParamUtils2.putString(map, "display_index", displayIndex?.toString())
        // Page report params are only collected when a page finder is given, and each value is
        // sent as its toString() text.
        if (pageFinder != null) {
            val additionParams = BtmSDK.createReportParams(
                "c0.d0",
                pageFinder
            )
            if (additionParams.isNotEmpty())
                additionParams.forEach {
                    ParamUtils2.putString(map, it.key, it.value.toString())
                }
        }
        // Set after the merges, so current_page is written with the caller's enterFrom.
        ParamUtils2.putString(map, "current_page", enterFrom)
        EventTracker17.track("enter_poi_search", map, null)
    }

    /**
     * Builds one choose-place event: extension params from the host go into paramList first, then
     * the fixed fields, retag data, location and model flags, status params, mob param fields and
     * factory params, and finally the event is sent.
     */
    fun trackChoosePoi(poiId: String?, city: String?, regionCode: String, poiIndex: String?, keyword: String?, order: Int, enterMethod: String?, logId: String?, anchor: PoiData?, searchId: String?, startTime: Long?, isCacheSearch: Boolean?, poiMobParam: PoiMobParam?, useSessionCache: Int?, mobParamHost: AbilityHost?, displayType: Int?, contentSource: String?, isMultiFlag: Boolean, retagEnterMethod: String?, afterPostDays: String?, pageParams: Map<String, String>?, currentPage: String?, poiCityCode: String?, poiCountryCode: String?, pageFinder: PageFinder?) {
        FilterLogger.logPoiStatus(anchor, poiMobParam?.shootWay)
        val event = ChoosePoiEvent()
        mobParamHost?.let {
            PoiSearchExtensionProvider.getAllExtensionParams(it, IPoiSearchProvider::class.java)?.forEach { ext ->
                ext.param?.let {
                    event.paramList.add(it)
                }
            }
        }

        event.apply {
            putParam(contentSource, "content_source")
            putParam(ParamUtils2.toFlag(isMultiFlag), "is_multi_content")
            putParam(enterMethod, "enter_method")
            putParam(displayType ?: 0, "is_display_distance")
            putParam(poiId, "poi_id")
            putParam((0).toString(), "poi_device_samecity")
            putParam(city, "poi_city")
            // Only a numeric region code is sent, as an Int: "310000" becomes 310000, while "abc"
            // or "" omits the key.
            regionCode.toIntOrNull()?.let { putParam(it, "poi_region_code") }
            // Both null and false report 0.
            putParam(if (isCacheSearch == true) 1 else 0, "is_cache_search")
            putParam(keyword, "key_word")
            putParam(order, "order")
            logId?.let { putParam(it, "log_id") }
            searchId?.let { putParam(it, "search_id") }
            if (keyword?.isNotEmpty() == true) {
                // Sent only when there is a keyword; a null startTime turns into the text "null".
                val searchSessionId = startTime.toString()
                putParam(searchSessionId, "search_session_id")
            }
            putParam(useSessionCache, "use_session_cache")
            val hasShowCategory = "0"
            // The constant "0" always parses, so poi_category_has_show is always 0.
            hasShowCategory.toIntOrNull()?.let { putParam(it, "poi_category_has_show") }

            kotlin.runCatching {
                // A missing or non-numeric index leaves poi_index out.
                poiIndex?.toIntOrNull()?.let { putParam(it, "poi_index") }
            }
        }

        val params = mutableMapOf<String, String>()
        EventReporter14.reportPoi(anchor, params)

        //新增重打标信息埋点
        retagEnterMethod?.let {
            if (it.isNotEmpty()) {
                event.putParam(it, "retag_enter_method")
            }
        }
        // Same retag rule as when entering search, but an empty afterPostDays is skipped as well.
        when (retagEnterMethod) {
            "video", "inbox" -> {
                if (afterPostDays?.isNotEmpty() == true) event.putParam(
                    afterPostDays,
                    "after_post_days"
                )
            }
            "edit_post" -> {
                if (afterPostDays?.isNotEmpty() == true) event.putParam(
                    afterPostDays,
                    "after_post_days"
                )
            }
        }

        //位置策略信息加入参数
        event.putParam(LbsRecHelper.getLocationEnabledFlag(), "lbs_content_rec_type")
        //模型预测结果埋点新增
        event.putParam(
            if (pageParams?.get("rec_poi_id_list").isNullOrEmpty()) "0" else "1",
            "has_model_identify_res"
        )

        // The params map handed to reportPoi is then passed to the local service and finally
        // copied into the event, so entries those calls put into it end up in the event.
        val localService = pluggableSpi(ILocalServicePassThroughService::class.java)
        localService?.updatePageParams(pageFinder, "choose_poi", params, null)
        ParamUtils2.addParams(event, params)
        FilterLogger.buildPoiStatusParams(anchor, currentPage, poiCityCode, poiCountryCode).forEach { (key, value) ->
            event.putParam(value, key)
        }
        // Each mob param field is added only when it is non-null.
        poiMobParam?.let {
            it.shootWay?.let { shootWay -> event.putParam(shootWay, "shoot_way") }
            it.enterFrom?.let { enterFrom -> event.putParam(enterFrom, "enter_from") }
            it.creationId?.let { creationId -> event.putParam(creationId, "creation_id") }
        }
        val otherParams = EventMapFactory.create(null, "choose_poi")
        ParamUtils2.addParams(event, otherParams)
        // Sent even when poiMobParam is null, in which case both values are null.
        event.putParam(poiMobParam?.useMethod, "use_method")
        event.putParam(poiMobParam?.displayIndex, "display_index")
        event.send()
    }

    /**
     * show_index is read from preferences under a key made of a fixed prefix plus the store's
     * current suffix, and is 0 when nothing has been stored yet.
     */
    fun trackPreciseBanner(action: PreciseBannerAction) {
        val params = JSONObject()
        JsonUtils.safePut(params, "enter_from", "search_poi")
        JsonUtils.safePut(params, "action_type", action.value)
        JsonUtils.safePut(
            params, "show_index",
            PoiSearchPreciseGpsBannerStore.storage.prefs.getInt(
                "poi_search_precise_gps_banner_show_index_" + PoiSearchPreciseGpsBannerStore.keySuffix.value,
                0
            )
        )
        EventTracker17.trackJson("show_precise_banner", params, null)
    }
}
