/*
 * Saves the mention ids from a message for the panel's current conversation, kept only when they
 * match a contact uid and combined with the ids already stored, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

/**
 * 异步保存被 @ 成员 id。
 */
internal suspend fun handleSuccessfulMessageCoroutine(model: MentionPanelViewModel, h: ChatMessage4) {
    TraceLogger.begin("MentionPanelViewModel@8242.handleSuccessfulMessage\$1")
    val memberIds = ListUtils17.toSet(model.getContacts().mapNotNull { it.uid })
    // Ids with no matching contact uid are dropped, e.g. contacts "1","2" and mentions [2,3] give
    // ["2"]. A null mention list ends the trace and returns without saving.
    val selectedIds = h.getMentionIds()?.mapNotNull { it.toString() }?.filter { memberIds.contains(it) }
        ?: run {
            TraceLogger.end("MentionPanelViewModel@8242.handleSuccessfulMessage\$1")
            return
        }
    val conversationId = model.getConversation().conversationId
    val oldAtUids = model.getMessageRepository()?.getConversationMemberIds(conversationId).orEmpty()
    // What is saved is ListUtils17.intersect of the stored ids and the selected ids, with
    // duplicates removed.
    model.getMessageRepository()?.saveMentionIds(
        conversationId, ListUtils17.distinct(ListUtils17.intersect<String>(oldAtUids, selectedIds))
    )
    TraceLogger.end("MentionPanelViewModel@8242.handleSuccessfulMessage\$1")
}
