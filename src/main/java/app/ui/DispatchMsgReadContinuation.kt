/*
 * Reports a message as read to the server, then reconciles the returned read cursor with the one
 * stored locally. The sequence to report comes from either the sub-conversation or the
 * main-conversation fields. After the call, the merged cursor is written to both the database and
 * the passed config. The message is then updated.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import unnamed.MessageActionImpl
import unnamed.MessageConfig

suspend fun MessageOperatorHandler.reportMessageRead(action: MessageActionImpl, config: SubConversationConfig, msgConfig: MessageConfig) {
    TraceSection.begin("MessageOperatorHandler@b589.dispatchMsgRead$1")
    val message = action.message
    // Non-pushed messages of a sub-conversation are tracked by their sub-conversation sequence
    val seq = if (config.subConversationId.isNotEmpty() && !ConversationTypes.isHisConversation(config.subConversationId) && !message.isPush) {
        message.subServerSeq
    } else {
        message.serverSeq
    }
    // The push flag is sent only for sub-conversations and is null otherwise.
    val isPush = if (config.subConversationId.isNotEmpty()) message.isPush else null
    val response = TakoRepository.markMessageRead(
        conversationId = msgConfig.conversationId,
        subConversationId = if (config.subConversationId.isNotEmpty() && config.status != 0) config.subConversationId else null,
        seq = seq,
        msgId = message.msgId,
        fromActionType = action.toActionWithEntry().entry,
        isPush = isPush
    )
    val readCursor = response.msgSeqId
    // Keep the larger of the server and the locally stored read cursor
    database.dao().getConversationEntity(msgConfig.conversationId, config.subConversationId).firstOrNull()?.let {
        val newReadCursor = maxOf(readCursor, it.readCursor)
        database.dao().updateReadCursor(newReadCursor, msgConfig.conversationId, config.subConversationId)
        // This runs only when a stored row exists; otherwise config.readCursor keeps its earlier
        // value for the check below.
        config.readCursor = newReadCursor
    }
    // If the cursor still trails the reported sequence, the message is marked unread, for example
    // cursor 5 with seq 7.
    if (config.readCursor < seq && message.read) {
        message.read = false
    }
    updateMessage(message, false, false)
    TraceSection.end("MessageOperatorHandler@b589.dispatchMsgRead\$1")
}
