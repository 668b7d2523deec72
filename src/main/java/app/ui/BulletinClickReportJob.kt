/*
 * Reports a click on the bulletin board's home-feed button in two ways. It sends a CLICK event
 * with the label to the server through BulletinEventReporter, then logs a cell analytics event
 * with fixed parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.api.BulletinEventReportRequest
import com.ss.android.ugc.aweme.notification.api.EventInfo

class BulletinClickReportJob(
    private val label: String
) {
    suspend operator fun invoke() {
        // The begin and end tags must match so the traced span covers both reports.
        MethodTracer.begin("BulletinBoardClickEvent@2317.invoke\$2")
        BulletinEventReporter.reportEvent(
            BulletinEventReportRequest(arrayListOf(EventInfo(BulletinEntranceType.BB_FYP_BUTTON.value, BulletinActionType.CLICK.value, label, null, null))),
        )
        BulletinCommentReporter.reportBulletinBoardCell(
            false,
            label,
            LinkedHashMap<String, String>().apply {
                put("enter_from", "homepage_hot_button")
                put("action_type", "click")
                put("click_type", "view")
                put("is_subscribed", "0")
            },
        )
        MethodTracer.end("BulletinBoardClickEvent@2317.invoke\$2")
    }
}
