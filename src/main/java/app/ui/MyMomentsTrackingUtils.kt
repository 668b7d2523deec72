/*
 * Builds parameter maps for three location-page click and enter events and sends each through one
 * shared path. Each track method fills a ParamsBuilder with its own fields and calls
 * addLocationParams to append three location-state flags. It then hands the map to sendEvent,
 * which attaches a PageFinder for the fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.MyMomentsAddLocationFragment
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object MyMomentsTrackingUtils {
    public fun trackAddLocationClick(
        fragment: Fragment,
        isPoiPublishNewUser: Int?,
        enterFrom: String?,
    ) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", enterFrom)
        builder.putSanitized("enter_method", "main_add_location_icon")
        // Unlike putSanitized, this call takes the value first and the key string second.
        builder.putObject(isPoiPublishNewUser, "is_poi_publish_new_user")
        addLocationParams(builder)
        builder.putSanitized("current_page", "my_year_campaign_landing_page")
        sendEvent(fragment, "ttls_my_year_campaign_add_location_click", builder.params)
    }

    public fun trackLocationAddPageEnter(
        fragment: MyMomentsAddLocationFragment,
        isPoiPublishNewUser: Int?,
        enterFrom: String?,
        enterMethod: String?,
    ) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", enterFrom)
        builder.putObject(isPoiPublishNewUser, "is_poi_publish_new_user")
        addLocationParams(builder)
        builder.putSanitized("enter_method", enterMethod)
        sendEvent(fragment, "ttls_my_year_campaign_location_add_page_enter", builder.params)
    }

    public fun trackLocationAddPageClick(
        fragment: Fragment,
        isPoiPublishNewUser: Int?,
        enterFrom: String?,
        clickModule: String?,
    ) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", enterFrom)
        builder.putObject(isPoiPublishNewUser, "is_poi_publish_new_user")
        addLocationParams(builder)
        builder.putSanitized("click_module", clickModule)
        sendEvent(fragment, "ttls_my_year_campaign_location_add_page_click", builder.params)
    }

    public fun addLocationParams(builder: ParamsBuilder) {
        val context = AppContextHolder20.getContext()
        // The service may be null: the safe call then hands null to booleanToString, and the
        // in-app check below reports 0.
        val locationBaseService = pluggableSpi(ILocationBaseServiceForMT::class.java)
        val isPrecise = MapUtils6.booleanToString(
            locationBaseService?.isSystemPreciseLocation(context)
        )
        // A null result from booleanToString is sent as an empty string, so the system_is_precise
        // key is still written.
        val safeIsPrecise = isPrecise ?: ""
        // isPoiPreciseStr carries the location-enabled check and is sent as enable_location, while
        // isPrecisePreciseStr carries the in-app precision flag and is sent as inapp_is_precise.
        val isPoiPreciseStr = if (LocationPermissionChecker2.isLocationEnabled(context)) "1" else "0"
        val isPrecisePreciseStr = if (locationBaseService != null && locationBaseService.isInAppPreciseLocation()) "1" else "0"
        builder.putString("inapp_is_precise", isPrecisePreciseStr)
        builder.putString("system_is_precise", safeIsPrecise)
        builder.putString("enable_location", isPoiPreciseStr)
    }

    public fun sendEvent(fragment: Fragment, eventName: String, params: Map<String?, Any?>) {
        // A new LSMobExtData is built for every event from PageFinder.via on the given fragment.
        val pageFinderExtData = LSMobExtData(PageFinder.via(fragment))
        EventReporter38.report(eventName, params, pageFinderExtData)
    }
}
