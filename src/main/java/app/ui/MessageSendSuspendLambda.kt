/*
 * Flags a sent message, then emits it as a NEW record to the conversation's feed flow. Unlike the
 * receive path, no guide index is set.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun MessageSendSuspendLambda(action: MessageActionImpl, message: Message, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessageSend$1")
    // The flag is dispatched before the flow lookup, so it goes out even when no feed flow exists
    // for this conversation.
    FlagDispatcher.dispatchFlag({ MessageTextFlag.FlagSendMessage(message) }, false)
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.NEW,
        messages = listOf(message),
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessageSend$1")
}
