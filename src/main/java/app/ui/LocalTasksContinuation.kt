/*
 * Awaits execute for each candidate notice task in a fixed order. Block and message-request banner
 * tasks always run, and later ones depend on flags, chat request state and recent activity.
 * Afterwards a local-task event may be recorded for the session.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel

// Emits the chat notice tasks that can be decided locally, in priority order.
suspend fun SingleChatNoticeViewModel.triggerLocalTasks(session: ChatInfo, execute: suspend (ChatNoticeTaskWrapper) -> Unit): LocalTasksResult {
    TraceLogger.begin("SingleChatNoticeViewModel@3e8d.triggerLocalTasks\$1\$1")
    // Each execute call is awaited before the next starts, so tasks arrive strictly in this
    // sequence.
    execute(ChatNoticeType.BLOCK.toTask())
    execute(ChatNoticeType.MESSAGE_REQUEST_BANNER.toTask())
    if (StoryFriendversaryGate.isEnabled()) {
        execute(ChatNoticeType.STORY_FRIEND_ANNIVERSARY_FROM_INBOX.toTask())
    }
    if (PromoEnabledConfig.isPromoEnabled()) execute(ChatNoticeType.STORY_REVEAL_PROMOTION_CARD.toTask())
    if (!session.isMessageRequest) {
        // A null chatRequestViewModel counts as not started, so non-request sessions still get the
        // nude filter task.
        if (!(chatRequestViewModel?.isChatRequestStarted(session.conversationId) ?: false)) {
            execute(ChatNoticeType.MEDIA_NUDE_FILTER.toTask())
        }
    }
    // The current-type check stops a notice that is already current from being passed again.
    if ((chatRequestViewModel?.isChatRequestStarted(session.conversationId) ?: false) && currentNoticeType != ChatNoticeType.CHAT_REQUEST_START) {
        execute(ChatNoticeType.CHAT_REQUEST_START.toTask())
    }
    if ((chatRequestViewModel?.isChatRequestSent(session.conversationId) ?: false) && currentNoticeType != ChatNoticeType.CHAT_REQUEST_SENT) {
        execute(ChatNoticeType.CHAT_REQUEST_SENT.toTask())
    }
    // A null anywhere along this chain falls back to NONE, which emits no recent-activity task.
    val state = RecentActivityServiceHolder.getService()
        ?.getActivityByKey(RecentActivityKeyProvider.getKey())
        ?.getRecentActivityState(session) ?: RecentActivityState.NONE
    when (state) {
        RecentActivityState.P0 -> execute(ChatNoticeType.RECENT_ACTIVITY_FROM_INBOX.toTask())
        RecentActivityState.P1 -> execute(ChatNoticeType.RECENT_ACTIVITY.toTask())
        RecentActivityState.NONE -> Unit
    }
    // Keyed by session.uuid and recorded only after every task has been passed.
    if (UnifiedFrequencyConfigHolder.isEnabled) {
        frequencyController.value.addRecord(session.uuid, ChatNoticeEvent.SINGLE_LOCAL_TASK)
    }
    TraceLogger.end("SingleChatNoticeViewModel@3e8d.triggerLocalTasks\$1\$1")
    return LocalTasksResult
}
