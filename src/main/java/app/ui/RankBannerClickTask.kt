/*
 * Handles a tap on the rank list dialog's banner. It first passes the banner's path data to the
 * dialog controller. Then it sends a banner-click analytics event carrying the activity name taken
 * from the banner schema, and adds league parameters for one campaign.
 */
package app.ui

import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.mt.protector.impl.UriProtector

class RankBannerClickTask(val dialog: RankListDialog, val pathData: RankPathData?) : RankTask() {
    override fun run() {
        dialog.controller.handleBannerClick(dialog.context, pathData)
        RankReporter.run {
            val dataChannel = dialog.dataChannel
            // A null path, banner extra or schema is parsed as an empty string, and a missing
            // activity_name parameter also becomes empty, so the event always carries that key.
            val activityName = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(pathData?.bannerExtra?.schema ?: ""),
                "activity_name"
            ) ?: ""
            val event = EventFactory.createEvent("livesdk_revenue_activity_banner_click")
            event.setDataChannelLogs(dataChannel)
            event.addCommonParams(dataChannel)
            event.putValue(activityName, "activity_name")
            event.putValue("rank", "banner_from")
            event.putValue("common", "banner_type")
            event.putValue(ViewUtils.isAnchor(dataChannel).toReportValue(), "is_anchor")

            if (activityName == "league_match_campaign") {
                event.addLeagueParams()
            }
            event.send()
        }
    }
}
