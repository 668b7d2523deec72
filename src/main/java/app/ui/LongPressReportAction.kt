/*
 * Handles the report choice in a nearby feed card's long-press menu and always returns true, so
 * the press counts as handled even when it is ignored. Repeat presses are filtered through the
 * timestamp and enable flag stored on assem. Otherwise it logs a click_report event and a report
 * event, then builds the report-page query parameters, including the report type, the object and
 * owner ids, and JSON-encoded extra log parameters. When the cell has a fragment, those parameters
 * go to the report service as a report config. Last, it sets reportClicked on assem and launches
 * ReportActionCoroutine on the main dispatcher.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.tiktok.report.utils.ReportConfigUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Report action for long-press menu.
 */
class LongPressReportAction(
    private val assem: NearbyFeedCellAssem,
    private val groupId: String?,
    private val authorId: String?,
    private val nearbyRank: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val now = System.currentTimeMillis()
        // Ignores the press when long-press is off or the last event was at most 500 ms ago; e.g.
        // lastEventTime 1000 and now 1400 gives 400, which is at most 500, so nothing runs.
        if (!assem.longPressEnabled || now - assem.lastEventTime <= 500L) return true
        assem.lastEventTime = now
        // Clearing the flag stops later long-presses until something on assem turns it back on.
        assem.longPressEnabled = false
        val safeGroupId = groupId ?: ""
        val safeAuthorId = authorId ?: ""
        // The aweme type comes from the item holder's model, while the values below come from
        // cardModel.
        val typeStr = assem.itemHolder?.model!!.aweme!!.awemeType.toString()
        val rankStr = nearbyRank.toString()

        // click_report event
        val cardModel = ItemParamsProvider.getCardModel(assem)
        val poiId = cardModel?.aweme?.poiDataStruct?.poiId ?: ""
        // click_report uses the constructor's ids, with null turned into an empty string, and the
        // rank given to this action.
        val clickKv = ParamsBuilder().apply {
            putSanitized("enter_from", "homepage_nearby")
            putSanitized("enter_method", "long_press")
            putSanitized("group_id", safeGroupId)
            putSanitized("author_id", safeAuthorId)
            putSanitized("aweme_type", typeStr)
            putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag())
            NearbyMapUtils.putOptionalParam(this, "poi_id", poiId)
            putSanitized("nearby_tab_city_id", LocationRegionUtils.getCityId())
            putSanitized("nearby_rank", rankStr)
        }
        EventTracker.trackEventAll("click_report", clickKv.params)

        // report event
        val awemeId = cardModel?.aweme?.aid ?: ""
        // Unlike click_report, this event's group_id is the card model's aid.
        val showKv = ParamsBuilder().apply {
            putSanitized("enter_from", "homepage_nearby")
            putSanitized("enter_method", "long_press")
            putSanitized("group_id", awemeId)
        }
        EventTracker.trackEventAll("report", showKv.params)

        // Report page
        val reportType = when {
            // The type is photo_mode only when the aweme reports photo mode; a null cardModel or
            // aweme gives video.
            cardModel?.aweme?.isPhotoMode() == true -> "photo_mode"
            else -> "video"
        }
        val extraEnableLocation = LocationRegionUtils.getLocationPermissionFlag()
        val extraAuthorId = cardModel?.aweme?.getAuthorUid() ?: ""
        val extraAwemeType = cardModel?.aweme?.awemeType?.toString() ?: ""
        // These entries are turned into JSON below and sent as extra_log_params, both in the URL
        // and in the report config.
        val extraMap = mutableMapOf<String, Any>(
            "enter_method" to "long_press",
            "enable_location" to extraEnableLocation,
            "group_id" to awemeId,
            "author_id" to extraAuthorId,
            "aweme_type" to extraAwemeType
        )
        val poiValue = cardModel?.aweme?.poiDataStruct?.poiId
        NearbyMapUtils.putOptional(extraMap, "poi_id", poiValue)
        val extraStr = GsonProtectorUtils.toJson(NearbyGsonHelper.getGson(), extraMap)
        val base = UriProtector.parse("https://www.tiktok.com/falcon/communitysafety/page/reasons/index.html?isFirst=1&container_color_auto_dark=1&hide_nav_bar=1&should_full_screen=1&hide_loading=1")
        // enter_time is taken when the URL is built, so it can differ by a few milliseconds from
        // the one in the builder below.
        val url = base.buildUpon()
            .appendQueryParameter("report_type", reportType)
            .appendQueryParameter("object_id", cardModel?.aweme?.aid)
            .appendQueryParameter("owner_id", cardModel?.aweme?.getAuthorUid())
            .appendQueryParameter("enter_from", "homepage_nearby")
            .appendQueryParameter("enter_time", System.currentTimeMillis().toString())
            .appendQueryParameter("extra_log_params", extraStr)
            .toString()
        val deepLink = UriProtector.parse("aweme://webview_popup").buildUpon()
            .appendQueryParameter("url", url)
            .toString()
        val currentFragment = AssemFragmentUtils.getFragment(assem)
        // The report service is called only when a fragment is found; without one, only the events
        // are logged.
        if (currentFragment != null) {
            // Same parameters as the URL, except that owner_id is read from the item holder's
            // model rather than cardModel.
            val builder = Uri.Builder()
                .appendQueryParameter("report_type", reportType)
                .appendQueryParameter("object_id", cardModel?.aweme?.aid)
                .appendQueryParameter("owner_id", assem.itemHolder?.model!!.aweme?.getAuthorUid())
                .appendQueryParameter("enter_from", "homepage_nearby")
                .appendQueryParameter("enter_time", System.currentTimeMillis().toString())
                .appendQueryParameter("extra_log_params", extraStr)
            val args = Bundle()
            args.putInt("111", 1)
            val config = ReportConfigUtils.convertToReportConfig(builder, args)
            ReportServiceHolder.getReportService().report { config }
        }
        // This runs on every path past the debounce, whether or not the report service was called.
        assem.reportClicked = true
        CoroutineScope(Dispatchers.Main).launch(block = ReportActionCoroutine(assem))

        return true
    }
}
