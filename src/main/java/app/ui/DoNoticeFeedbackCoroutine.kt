/*
 * Sends a feedback action for a notice with a null flag, then reports success with code 0 or
 * failure with an error code.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi

internal suspend fun doNoticeFeedback(disableActionInfo: NoticeDisableActionInfo) {
    runCatching {
        NotificationApi.getApi()
            .dispatchNoticeAction(
                disableActionInfo.disableKey,
                null
            )
    }.onSuccess {
        FeedbackReporter.reportResult(0, true)
    }.onFailure {
        // Failures that are not an ApiException report -1.
        FeedbackReporter.reportResult((it as? ApiException)?.errorCode ?: -1, false)
    }
}
