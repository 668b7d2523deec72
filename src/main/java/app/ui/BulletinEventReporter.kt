/*
 * Sends bulletin events to the notification API, catching any Exception from the request and
 * logging it instead of passing it to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.api.BulletinEventReportRequest
import com.ss.android.ugc.aweme.notification.api.NotificationApi

object BulletinEventReporter {

    suspend fun reportEvent(request: BulletinEventReportRequest) {
        try {
            NotificationApi.getApi().reportBulletinEvent(request)
        } catch (ex: Exception) {
            BulletinUtils.logBoardVerbose("reportBulletinEvent() - error = ${ex.message}")
        }
    }
}
