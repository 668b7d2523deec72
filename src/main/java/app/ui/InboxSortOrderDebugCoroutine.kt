/*
 * Gathers a conversation's locally stored state and compares it with the in-memory conversation,
 * last message, last-message property and draft timestamp shown in an inbox cell. It reads the
 * stored conversation through one of two store queries, chosen by an experiment flag. It also
 * reads the local last message, the last property and the stored preview-draft time. A per-field
 * comparison is built, and a readable report is handed to InboxDebugInfoContinuation on a
 * MainDispatcher.main scope together with the cell. The work is bracketed by a trace section whose
 * begin and end labels must match.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.model.LastMessageProperty

suspend fun InboxSortOrderDebugCoroutine(
    conversationId: String,
    lastMessage: Message?,
    lastMessageProperty: LastMessageProperty?,
    conversation: Conversation,
    draftTimestamp: String,
    cell: ConversationPreviewDraftCell
) {
    TraceSection.begin("InboxSortOrderDebugAction@c5b8.doAction$1")
    // Both branches yield a list for this single id; only its first element is used.
    val conversationsList = if (ConversationQueryExperiment.isEnabled()) {
        val condition = EqualsValue(conversationId)
        val queryResult = ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .queryConversations(QueryFactory.create(ConversationRequest(condition)))

        // A failed query is turned into an empty list, so conversationInDB becomes null rather
        // than throwing.
        if (queryResult.error == null) {
            queryResult.result.conversations
        } else {
            emptyList<Conversation>()
        }
    } else {
        ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .getConversationsForIds(listOf(conversationId))
    }
    val conversationInDB = conversationsList.firstOrNull()
    val lastMessageInDB = MessageRepository(MessageServiceHolder.HOLDER).findLocalMessage(conversationId)
    val lastPropertyInDB = ConversationModelFactory.get(ConversationModel.instance).fetchLastProperty(conversationId)
    val conversationInDBDebugInfo = StringBuilder().append("conversationInDB: ").append(conversationInDB).toString()
    val lastMessageInDBDebugInfo = StringBuilder().append("lastMsgInDb: ").append(lastMessageInDB).toString()
    val lastMessagePropertyDebugInfo = StringBuilder().append("lastPropertyInDB: ").append(lastPropertyInDB).toString()
    val conversationIdInDB = conversationInDB?.conversationId ?: ""
    // A missing or non-numeric setting becomes "0"; for example "abc" gives "0". With no stored
    // conversation the lookup uses an empty id.
    val chatPreviewDraftTimestampInDB = (ConversationId.getSettingValue(conversationIdInDB, "chat_cell_preview_draft_time_ms")
        ?.toLongOrNull() ?: 0L).toString()
    val dbDraftInfo = StringBuilder().append("chatPreviewDraftTimestampInDB: ").append(chatPreviewDraftTimestampInDB).append("  ").append(conversationInDB != null).toString()
    // Each check compares nullable values, so when both sides are null it reports true.
    val lastMsgCreateAtCheck = (lastMessage?.createdAt == lastMessageInDB?.createdAt)
    val canRankUpdateRuleCheck = (lastMessage?.convRankUpdateRule == lastMessageInDB?.convRankUpdateRule)
    val isSentBySelfCheck = (lastMessage?.let { MessageUtils.isSelfSent(it) } == lastMessageInDB?.let { MessageUtils.isSelfSent(it) })
    val lastMessagePropertyCheck = (lastMessageProperty?.create_at_in_seconds == lastPropertyInDB?.createTimeSeconds)
    // Unlike the other checks, this one is false when no stored conversation was found.
    val isStickTopCheck = (conversationInDB?.let { it.isStickTop == conversation.isStickTop } ?: false)
    // Compared as strings, so the caller must pass the same decimal form; "0" only matches an
    // absent or unreadable stored value.
    val draftTimestampCheck = (draftTimestamp == chatPreviewDraftTimestampInDB)
    val comparisonInfo = StringBuilder()
        .append("lastMsgCreateAtCheck: ").append(lastMsgCreateAtCheck).append(", ")
        .append("canRankUpdateRuleCheck: ").append(canRankUpdateRuleCheck).append(", ")
        .append("isSentBySelfCheck: ").append(isSentBySelfCheck).append(", ")
        .append("lastMessagePropertyCheck: ").append(lastMessagePropertyCheck).append(", ")
        .append("isStickTopCheck: ").append(isStickTopCheck).append(", ")
        .append("draftTimestampCheck: ").append(draftTimestampCheck)
        .toString()
    // The report covers the message, property and stick-top checks, each showing the in-memory
    // value first; the draft check appears only in comparisonInfo.
    val lastMsgDebugInfo = buildString {
        append("======last msg part=====\n")
        append("createAt: ").append(lastMessage?.createdAt).append(", ").append(lastMessageInDB?.createdAt).append(" isSame: ").append(lastMsgCreateAtCheck).append('\n')
        append("canRankUpdateRule: ").append(lastMessage?.convRankUpdateRule).append(", ").append(lastMessageInDB?.convRankUpdateRule).append(" isSame: ").append(canRankUpdateRuleCheck).append('\n')
        append("isSentBySelf: ").append(lastMessage?.let { message -> MessageUtils.isSelfSent(message) }).append(", ").append(lastMessageInDB?.let { message -> MessageUtils.isSelfSent(message) }).append(" isSame: ").append(isSentBySelfCheck).append('\n')
        append("======property part=====\n")
        append("propertyCreateAt: ").append(lastMessageProperty?.create_at_in_seconds).append(", ").append(lastPropertyInDB?.createTimeSeconds).append(" isSame: ").append(lastMessagePropertyCheck).append('\n')
        append("======conversation part=====\n")
        append("isStickTop: ").append(conversation.isStickTop).append(", ").append(conversationInDB?.isStickTop).append(" isSame: ").append(isStickTopCheck).append('\n')
    }
    CoroutineLauncher.launch(CoroutineScopeFactory.create(MainDispatcher.main), InboxDebugInfoContinuation(cell, lastMsgDebugInfo, null))
    // Must carry the same label as the begin call so the trace section closes.
    TraceSection.end("InboxSortOrderDebugAction@c5b8.doAction$1")
}
