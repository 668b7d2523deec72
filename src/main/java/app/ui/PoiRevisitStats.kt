/*
 * Builds and logs analytics events for the collection POI list page. Each report method starts
 * from the same fixed enter_from and current_page values and a freshly computed enable_location
 * flag. It then adds its own optional fields and hands the params to PoiMapEventLogger, with the
 * page located either by name or by fragment. buildFilterTypes produces the filter list string
 * that several reports take.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.revisit.view.IPoiRevisitNavAssemAbility
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitFragment
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object PoiRevisitStats {

    /**
     * Returns "1" only when the location service resolves and reports itself available; a missing
     * service or a false answer gives "0". The service is looked up again on each report.
     */
    fun rawLocationEnabled(): String {
        val iLocationService = pluggableSpi(ILocationService::class.java) as ILocationService?
        return if (iLocationService?.isAvailable(0, AppContextHolder.getApplication()) == true) {
            "1"
        } else {
            "0"
        }
    }

    /**
     * Joins the names of active filters with commas and always ends in sorting_type. An area value
     * set with an empty category gives "area,sorting_type", and a null ability gives
     * "sorting_type".
     */
    fun buildFilterTypes(navAbility: IPoiRevisitNavAssemAbility?): String? {
        var filterAreaValue: String? = null
        var categoryFilterValue:String? = null

        if (navAbility != null) {
            filterAreaValue = navAbility.areaFilter?.value
            val categoryFilter = navAbility.categoryFilter
            categoryFilterValue = if (categoryFilter != null) {
                categoryFilter.value
            } else {
                null
            }
            // This call marks the ability's filters as applied, so building the list has side
            // effects.
            navAbility.markFiltersApplied()
        }

        val result = java.util.ArrayList<String>()
        // An area or category counts only when PoiStringUtils treats its value as non-empty.
        if (PoiStringUtils.isNotEmpty(filterAreaValue)) {
            result.add("area")
        }
        if (PoiStringUtils.isNotEmpty(categoryFilterValue)) {
            result.add("category")
        }
        result.add("sorting_type")

        return if (!result.isEmpty()) {
            result.joinToString(",")
        } else {
            null
        }
    }

    /**
     * Logs click_route for a POI with its poi_id and category, locating the page by its name.
     */
    fun reportClickRoute(pageName: String?, filterTypeList: String?, poiId: String?, category: String?) {
        // "Others" is reported as an empty category
        val categoryValue = if (category == "Others") "" else category
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("ttls_filter_type_list", filterTypeList)
            addParamNotNull("poi_id", poiId)
            addParamNotNull("local_service_key_category", categoryValue)
        }
        PoiMapEventLogger.logEvent("click_route", params.params, BtmPageParam(PageFinder.via(pageName)))
    }

    /**
     * Logs discovery_map_action. The page is located from the fragment when one is given and from
     * pageName otherwise, so pageName is ignored whenever source is non-null.
     */
    fun reportDiscoveryMapAction(source: PoiRevisitFragment?, filterTypeList: String?, actionType: String?, pageName: String?) {
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("ttls_filter_type_list", filterTypeList)
            addParamNotNull("action_type", actionType)
        }
        val pageFinder = if (source != null) PageFinder.via(source) else PageFinder.via(pageName)
        PoiMapEventLogger.logEvent("discovery_map_action", params.params, BtmPageParam(pageFinder))
    }

    /**
     * Logs ttls_poi_map_filter_click with a single filter type, unlike the list string that other
     * reports send.
     */
    fun reportFilterClick(pageName: String?, filterType: String?) {
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("ttls_filter_type", filterType)
        }
        PoiMapEventLogger.logEvent("ttls_poi_map_filter_click", params.params, BtmPageParam(PageFinder.via(pageName)))
    }

    /**
     * Sends the same fields as reportFilterClick, but logs them as
     * ttls_poi_map_filter_apply_click.
     */
    fun reportFilterApply(pageName: String?, filterType: String?) {
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("ttls_filter_type", filterType)
        }
        PoiMapEventLogger.logEvent("ttls_poi_map_filter_apply_click", params.params, BtmPageParam(PageFinder.via(pageName)))
    }

    /**
     * Logs ttls_poi_map_list_drag, locating the page from the given fragment rather than by name.
     * poiListFrom is sent as poi_list_type.
     */
    fun reportListDrag(source: Fragment?, poiListFrom: String?, filterTypeList: String?) {
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("poi_list_type", poiListFrom)
            addParamNotNull("ttls_filter_type_list", filterTypeList)
        }
        PoiMapEventLogger.logEvent("ttls_poi_map_list_drag", params.params, BtmPageParam(PageFinder.via(source)))
    }

    /**
     * Logs show_poi_card with the card list type, POI id and category.
     */
    fun reportShowPoiCard(pageName: String?, filterTypeList: String?, cardListType: String?, poiId: String?, category: String?) {
        // "Others" is reported as an empty category
        val categoryValue = if (category == "Others") "" else category
        val params = EventParamsBuilder().apply {
            appendParam("enter_from", "ttsocial_collection_detail_page")
            appendParam("current_page", "ttls_collection_poi_list_page")
            appendParam("enable_location", rawLocationEnabled())
            addParamNotNull("ttls_filter_type_list", filterTypeList)
            addParamNotNull("ttls_poi_card_list_type", cardListType)
            addParamNotNull("poi_id", poiId)
            addParamNotNull("local_service_key_category", categoryValue)
        }
        PoiMapEventLogger.logEvent("show_poi_card", params.params, BtmPageParam(PageFinder.via(pageName)))
    }
}
