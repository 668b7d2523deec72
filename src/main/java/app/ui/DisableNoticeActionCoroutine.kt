/*
 * Sends a notice disable or enable action through the notification API, then updates the view
 * model's delete state and reports the outcome to feedback reporting.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel

internal suspend fun NotificationFragmentV2ViewModel.disableNoticeAction(nActionInfo: NoticeDisableActionInfo, disable: Boolean) {
    runCatching {
        NotificationApi.getApi()
            .dispatchNoticeAction(
                nActionInfo.disableKey,
                disable
            )
    }.onSuccess {
        // On success, disabling sets SUCCESS and enabling sets DEFAULT.
        setState { copy(deleteState = if (disable) NoticeOptionState.SUCCESS else NoticeOptionState.DEFAULT) }
        FeedbackReporter.reportResult(0, true)
    }.onFailure {
        setState { copy(deleteState = if (disable) NoticeOptionState.FAILED else NoticeOptionState.SUCCESS) }
        // Uses the ApiException error code, or -1 for any other throwable.
        FeedbackReporter.reportResult((it as? ApiException)?.errorCode ?: -1, false)
    }
}
