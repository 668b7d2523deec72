/*
 * Extension on FollowerViewModel that sends a notice feedback action with a null flag and reports
 * the result, without changing any view model state.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi

internal suspend fun FollowerViewModel.doNoticeFeedback(disableActionInfo: NoticeDisableActionInfo) {
    runCatching {
        NotificationApi.getApi()
            .dispatchNoticeAction(
                disableActionInfo.disableKey,
                null
            )
    }.onSuccess {
        FeedbackReporter.reportResult(0, true)
    }.onFailure {
        // Failures other than ApiException report code -1.
        FeedbackReporter.reportResult((it as? ApiException)?.errorCode ?: -1, false)
    }
}
