/*
 * Sends analytics events for the map page and for a review-status banner. Both banner methods
 * build the same ordered map: banner type, ticket id, location flag, a fixed page name, then the
 * page-tracking parameters from BtmSDK. Clicks go through EventReporter38 with the page finder
 * attached. Shows and page interactions go through EventTracker43 with only the map.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object PoiBannerReporter {

    @JvmStatic
    fun getLocationEnabledFlag(): String {
        // A missing service gives "0", as does any answer other than true, so the flag is always
        // the string "1" or "0".
        val iLocationService = pluggableSpi(ILocationService::class.java) as LocationServiceApi?
        return if (iLocationService?.isEnabled(0, ApplicationProvider.getApplication()) == true) "1" else "0"
    }

    @JvmStatic
    fun reportPageInteract(enterFrom: String, interactType: String) {
        // LinkedHashMap keeps keys in insertion order, so the fixed keys come before any
        // page-tracking keys.
        val params = LinkedHashMap<String, String?>()
        MapUtils6.putParam(params, "enter_from", enterFrom)
        MapUtils6.putParam(params, "interact_type", interactType)
        EventTracker43.trackEventAll("map_page_interact", params)
    }

    @JvmStatic
    fun reportBannerClick(
        pageFinder: PageFinder,
        bannerType: String,
        ticketId: String
    ) {
        // Page-tracking parameters are fetched first, but they are merged only after the fixed
        // keys are set.
        val btmParams = BtmSDK.createReportParams("c0.d0", pageFinder)
        val params = LinkedHashMap<String, String?>()
        MapUtils6.putParam(params, "banner_type", bannerType)
        MapUtils6.putParam(params, "ticket_id", ticketId)
        MapUtils6.putParam(params, "enable_location", getLocationEnabledFlag())
        MapUtils6.putParam(params, "current_page", "post_inner_page")
        if (!btmParams.isEmpty()) {
            // Each tracking value is converted with toString, so non-string values are sent as
            // their text form.
            for ((key, value) in btmParams) {
                MapUtils6.putParam(params, key, value.toString())
            }
        }
        // The page finder also travels as extra data here.
        EventReporter38.report(
            "poi_review_status_banner_click",
            params,
            PageFinderExtData(pageFinder)
        )
    }

    @JvmStatic
    fun reportBannerShow(
        pageFinder: PageFinder,
        bannerType: String,
        ticketId: String
    ) {
        val btmParams = BtmSDK.createReportParams("c0.d0", pageFinder)
        val params = LinkedHashMap<String, String?>()
        MapUtils6.putParam(params, "banner_type", bannerType)
        MapUtils6.putParam(params, "ticket_id", ticketId)
        MapUtils6.putParam(params, "enable_location", getLocationEnabledFlag())
        MapUtils6.putParam(params, "current_page", "post_inner_page")
        if (!btmParams.isEmpty()) {
            for ((key, value) in btmParams) {
                MapUtils6.putParam(params, key, value.toString())
            }
        }
        // Unlike the click event, this passes no page finder beyond the merged parameters.
        EventTracker43.trackEventAll("poi_review_status_banner_show", params)
    }
}
