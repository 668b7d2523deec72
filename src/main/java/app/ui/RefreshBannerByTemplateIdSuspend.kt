package app.ui

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel

/**
 * Body of the coroutine launched by GroupChatNoticeViewModel.refreshBannerByTemplateId.
 */
suspend fun GroupChatNoticeViewModel.refreshBannerByTemplateIdSuspend(
    refresh: Boolean,
    chatNoticeType: ChatNoticeType,
) {
    TraceLogger.begin("GroupChatNoticeViewModel@b908.refreshBannerByTemplateId$1")
    if (refresh) {
        // The share-post banner is only shown again once its local task has been synced with remote
        if (chatNoticeType == ChatNoticeType.GROUP_SHARE_POST_BANNER && !localTaskSynced) {
            // End the trace on this early return too, so every begin above is still matched by an
            // end.
            TraceLogger.end("GroupChatNoticeViewModel@b908.refreshBannerByTemplateId$1")
            return
        }
        flowEngine.showNotice(chatNoticeType.toTask())
    } else {
        // Without refresh the banner is not shown directly; a matcher for this type is appended to
        // the engine's queue instead.
        flowEngine.enqueueTask(append = true, reason = "Refresh", RefreshBannerByTemplateIdMatcher(chatNoticeType))
    }
    TraceLogger.end("GroupChatNoticeViewModel@b908.refreshBannerByTemplateId$1")
}
