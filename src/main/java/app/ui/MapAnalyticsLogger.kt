/*
 * Builds and sends analytics events for the POI map mode page: tab clicks, filter clicks and
 * applies, list anchor clicks, map actions, address copies, marker impressions and favourite
 * toggles. Each log method fills a fresh mutable map, first with the module's common params and
 * then with event-specific keys through putParam. It then hands the map to EventTracker together
 * with a PageFinderCallback built from the caller's PageFinder. Two shared helpers, toMapModeType
 * and normalizeTabCode, produce the map_mode_type and tab_code values. PoiHorizontalCardFactory
 * reuses both helpers for its card events, so both paths report the same values.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder

object MapAnalyticsLogger {

    /**
     * Maps a UserCityStatusType value to its report string, so the BEFORE_TRAVEL value yields
     * remote_before. Null or any unlisted status gives others, so the result is never null.
     */
    fun toMapModeType(status: Int?): String {
        return when (status) {
            UserCityStatusType.USER_CITY_STATUS_LOCAL.value -> "local"
            UserCityStatusType.USER_CITY_STATUS_BEFORE_TRAVEL.value -> "remote_before"
            UserCityStatusType.USER_CITY_STATUS_IN_TRAVEL.value -> "remote_in"
            else -> "others"
        }
    }

    const val DEFAULT_VALUE = 0

    /**
     * Returns null for the empty string and for popular, which is the default that
     * MapDetailCategoryStatus fills in, and returns any other code unchanged. For example, food
     * stays food and popular becomes null.
     */
    fun normalizeTabCode(code: String): String? {
        return if (code.isEmpty() || code == "popular") null else code
    }

    /**
     * Logs click_subtab with tab and map mode. A null categoryCode skips normalizeTabCode and
     * hands null to putParam, the same value a popular code produces.
     */
    fun logSubtabClick(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        categoryCode: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        EventTracker.logEvent("click_subtab", params, PageFinderCallback(pageFinder))
    }

    /**
     * Logs a filter click with the summary under ttls_filter_type. The list, map-action, copy,
     * marker and favourite events put it under ttls_filter_type_list instead.
     */
    fun logFilterClick(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        filterSummary: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type", filterSummary, params)
        EventTracker.logEvent("ttls_poi_map_filter_click", params, PageFinderCallback(pageFinder))
    }

    /**
     * Builds exactly the same params as logFilterClick and differs only in the event name, so a
     * change to one should be mirrored in the other.
     */
    fun logFilterApplyClick(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        filterSummary: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type", filterSummary, params)
        EventTracker.logEvent("ttls_poi_map_filter_apply_click", params, PageFinderCallback(pageFinder))
    }

    /**
     * Logs click_list_anchor with the same tab and map mode fields as logSubtabClick, plus the
     * filter summary.
     */
    fun logClickListAnchor(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        categoryCode: String?,
        filterSummary: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type_list", filterSummary, params)
        EventTracker.logEvent("click_list_anchor", params, PageFinderCallback(pageFinder))
    }

    /**
     * This method and the copy and marker loggers take the category first and the PageFinder last,
     * the reverse of the click loggers, so positional callers must follow each signature.
     */
    fun logDiscoveryMapAction(
        categoryCode: String?,
        cityStatus: Int?,
        filterSummary: String?,
        actionType: MapActionType?,
        module: AbilityHost?,
        pageFinder: PageFinder?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type_list", filterSummary, params)
        // When no action type is given, actionType?.type hands null to putParam.
        putParam("action_type", actionType?.type, params)
        EventTracker.logEvent("discovery_map_action", params, PageFinderCallback(pageFinder))
    }

    /**
     * Logs copy_address, identifying the POI by id, by collect info and by its own local-service
     * category, which is a separate argument from the categoryCode used for tab_code.
     */
    fun logCopyAddress(
        categoryCode: String?,
        cityStatus: Int?,
        filterSummary: String?,
        poiId: String?,
        collectInfo: String?,
        localServiceKeyCategory: String?,
        module: AbilityHost?,
        pageFinder: PageFinder?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type_list", filterSummary, params)
        putParam("target_poi_id", poiId, params)
        putParam("target_collect_info", collectInfo, params)
        putParam("target_local_service_key_category", localServiceKeyCategory, params)
        EventTracker.logEvent("copy_address", params, PageFinderCallback(pageFinder))
    }

    /**
     * Logs show_map_mode_marker. Here extraParams is non-null and is merged last, after all named
     * fields.
     */
    fun logShowMapModeMarker(
        categoryCode: String?,
        cityStatus: Int?,
        poiId: String?,
        extraParams: String,
        localServiceKeyCategory: String?,
        filterSummary: String?,
        module: AbilityHost?,
        pageFinder: PageFinder?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("target_poi_id", poiId, params)
        putParam("target_local_service_key_category", localServiceKeyCategory, params)
        putParam("ttls_filter_type_list", filterSummary, params)
        putExtraParams(extraParams, params)
        EventTracker.logEvent("show_map_mode_marker", params, PageFinderCallback(pageFinder))
    }

    /**
     * Logs cancel_favourite_poi from the map card, so enter_method is always map_mode_card.
     */
    fun logCancelFavouritePoi(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        categoryCode: String?,
        filterSummary: String?,
        poiId: String?,
        collectInfo: String?,
        localServiceKeyCategory: String?,
        extraParams: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        // Unlike the marker event, extras here are optional and go in before the named keys.
        if (extraParams != null) {
            putExtraParams(extraParams, params)
        }
        putParam("enter_method", "map_mode_card", params)
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type_list", filterSummary, params)
        putParam("target_poi_id", poiId, params)
        putParam("target_collect_info", collectInfo, params)
        putParam("target_local_service_key_category", localServiceKeyCategory, params)
        EventTracker.logEvent("cancel_favourite_poi", params, PageFinderCallback(pageFinder))
    }

    /**
     * Mirror of logCancelFavouritePoi with the event favourite_poi. The two build identical maps,
     * so their keys must be kept in step.
     */
    fun logFavouritePoi(
        pageFinder: PageFinder?,
        module: AbilityHost?,
        cityStatus: Int?,
        categoryCode: String?,
        filterSummary: String?,
        poiId: String?,
        collectInfo: String?,
        localServiceKeyCategory: String?,
        extraParams: String?,
    ) {
        val params = mutableMapOf<String, String?>()
        module.let {
            CommonEventParamsHelper.addModuleParams(params, it)
        }
        if (extraParams != null) {
            putExtraParams(extraParams, params)
        }
        putParam("enter_method", "map_mode_card", params)
        putParam("tab_code", categoryCode?.let { normalizeTabCode(it) }, params)
        putParam("map_mode_type", toMapModeType(cityStatus), params)
        putParam("ttls_filter_type_list", filterSummary, params)
        putParam("target_poi_id", poiId, params)
        putParam("target_collect_info", collectInfo, params)
        putParam("target_local_service_key_category", localServiceKeyCategory, params)
        EventTracker.logEvent("favourite_poi", params, PageFinderCallback(pageFinder))
    }

}
