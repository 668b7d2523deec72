/*
 * Reloads the stored member ids for a conversation. The mention panel is refreshed only when that
 * conversation is still the current one and the ids have changed.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

/**
 * 异步更新最近联系人列表
 */
internal suspend fun recentMentionListCoroutine(model: MentionPanelViewModel, conversationId: String) {
    TraceLogger.begin("MentionPanelViewModel@8242.onRecentMentionListUpdate\$1")
    val loadIds = model.getMessageRepository()?.getConversationMemberIds(conversationId).orEmpty()
    // Updates for any other conversation are dropped after their ids have already been loaded.
    if (conversationId == model.getConversation().conversationId) {
        if (loadIds != model.getRecentUids()) {
            model.setRecentUids(loadIds)
            model.refresh()
        }
    }
    TraceLogger.end("MentionPanelViewModel@8242.onRecentMentionListUpdate\$1")
}
