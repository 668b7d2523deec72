/*
 * Enqueues a check on flowEngine that matches tasks whose notice type is
 * PERMISSION_REMINDER_BANNER, appending with an empty reason.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseSingleChatNoticeViewModel.hidePermissionReminderBanner.
 */
suspend fun BaseSingleChatNoticeViewModel.hidePermissionReminderBannerSuspend(){
    TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.hidePermissionReminderBanner$1")
    flowEngine.enqueueTask(true,"",ChatNoticeTaskCheck {
            // The lambda returns true only for the permission-reminder type, so every other task
            // fails the check.
            it.getChatNoticeType() == ChatNoticeType.PERMISSION_REMINDER_BANNER
        })
    TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.hidePermissionReminderBanner$1")
}
