/*
 * Flags each message for deletion, then emits one DELETE record with the whole list to the
 * conversation's feed flow, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun MessageDeleteSuspendLambda(messages: List<Message>, action: MessageActionImpl, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessageDelete$1")
    // Flags are dispatched one per message before the emit, so they go out even when the flow
    // lookup returns null.
    messages.forEach { message ->
        FlagDispatcher.dispatchFlag({ MessageTextFlag.FlagDeleteMessage(message) }, false)
    }
    // An empty list still produces a DELETE record with no messages.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.DELETE,
        messages = messages,
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessageDelete$1")
}
