/*
 * Reports an exposure of the bulletin board's home-feed button. The server SHOW event is sent only
 * when the shared flag is true. The cell analytics event with action_type "show" is sent on every
 * call.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.api.BulletinEventReportRequest
import com.ss.android.ugc.aweme.notification.api.EventInfo

class BulletinExposureReportJob(
    private val label: String,
    private val flag: BooleanHolder
) {
    suspend operator fun invoke() {
        MethodTracer.begin("BulletinBoardExposureEvent@adb4.invoke\$2")
        // The holder is read once per call, so changing it afterwards does not affect this run.
        val hasPermission = flag.element
        if (hasPermission) {
            BulletinEventReporter.reportEvent(
                BulletinEventReportRequest(arrayListOf(EventInfo(BulletinEntranceType.BB_FYP_BUTTON.value, BulletinActionType.SHOW.value, label, null, null))),
            )
        }
        BulletinCommentReporter.reportBulletinBoardCell(
            false,
            label,
            LinkedHashMap<String, String>().apply {
                put("enter_from", "homepage_hot_button")
                put("action_type", "show")
                put("is_subscribed", "0")
            },
        )
        MethodTracer.end("BulletinBoardExposureEvent@adb4.invoke\$2")
    }
}
