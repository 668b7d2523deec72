/*
 * Marks every message in the batch with an update flag, then emits one record carrying the whole
 * list to the conversation's feed flow, typed SWITCH when the action is a switch and UPDATE
 * otherwise. Trace begin and end bracket both steps.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun BatchUpdateSuspendLambda(messages: List<Message>, action: MessageActionImpl, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleBatchMessageBatchUpdate$1")
    messages.forEach { message ->
        FlagDispatcher.dispatchFlag({ MessageTextFlag.FlagUpdateMessage(message) }, false)
    }
    // A null flow skips the emit. An empty list dispatches no flags but still emits a record with
    // no messages.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = if (action.isSwitchMessage) BotSessionRecord.EventType.SWITCH else BotSessionRecord.EventType.UPDATE,
        messages = messages,
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleBatchMessageBatchUpdate$1")
}
