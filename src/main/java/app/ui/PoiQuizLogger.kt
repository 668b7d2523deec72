/*
 * Builds analytics events for POI quiz clicks and location-task popups, each carrying the four
 * location-status fields from collectLocationStatus. Parameters go into a LinkedHashMap, so
 * event-specific keys precede status keys, and are sent through EventReporter.report.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PoiQuizLogger {
    @JvmField
    var clickIndex = 1

    @JvmStatic
    fun collectLocationStatus(): Map<String, String> {
        val isFine = PermissionUtils.hasPermission(AppContextProvider.getContext(), "android.permission.ACCESS_FINE_LOCATION")
        val isCoarse = LocationUtils.hasCoarseLocationPermission(AppContextProvider.getContext())
        val isSystemFine = LocationUtils.hasFineLocationPermission(AppContextProvider.getContext())
        val isPlaceReportUser = pluggableSpi(ILocationBaseServiceForMT::class.java)?.isPreciseLocationEnabled() ?: false

        // A null from BooleanToZeroOneConverter is reported as "-1"; system_is_precise comes
        // directly from the fine-permission check as "1" or "0".
        return mapOf(
            "inapp_is_precise" to (BooleanToZeroOneConverter.convert(isPlaceReportUser) ?: "-1"),
            "system_is_precise" to if (isFine) "1" else "0",
            "is_location_app_permission" to (BooleanToZeroOneConverter.convert(isCoarse) ?: "-1"),
            "is_location_system_permission" to (BooleanToZeroOneConverter.convert(isSystemFine) ?: "-1")
        )
    }

    @JvmStatic
    fun logPoiClick(clickArea: PoiClickArea?, countClick: Boolean) {
        // Post-increment: the first counted click reports "1" and leaves 2; an uncounted click
        // reports "0" without advancing.
        val index = if (countClick) "${clickIndex++}" else "0"
        val params = LinkedHashMap<String, String>()
        params["click_index"] = index
        // Anything but MAP, null included, is logged as card.
        params["click_area"] = if (clickArea == PoiClickArea.MAP) "map" else "card"
        params.putAll(collectLocationStatus())
        EventReporter.report("ttls_ttpro_poi_map_poi_click", params, null)
    }

    @JvmStatic
    fun logPopupAction(
        taskStatus: String?,
        actionType: ClickEventType?,
        enterFrom: String?
    ) {
        val params = LinkedHashMap<String, String>()
        // A null or non-matching status logs "0"; any actionType other than SHOW, null included,
        // logs click.
        params["task_status"] = if (taskStatus == QuizTaskStatus.ALL_FINISH.value) "1" else "0"
        params["action_type"] = if (actionType == ClickEventType.SHOW) "show" else "click"
        params.putAll(collectLocationStatus())
        // enter_from is added only when present and non-empty.
        if (enterFrom != null && StringParser.isNotEmpty(enterFrom)) {
            params["enter_from"] = enterFrom
        }
        EventReporter.report("ttls_ttpro_location_task_popup_action", params, null)
    }
}
