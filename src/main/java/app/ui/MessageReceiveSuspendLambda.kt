/*
 * Emits a NEW record holding one received message and its guide target index, choosing which feed
 * flow gets it by whether the message belongs to a sub-conversation.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun MessageReceiveSuspendLambda(action: MessageActionImpl, isSub: Boolean, message: Message, index: Int, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessageReceive$2")
    // The third key switches on isSub. For example, isSub true looks up the flow under
    // message.subConversationId, while false uses the action's entry point, so the two can reach
    // different collectors.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId,
        if (isSub) message.subConversationId else action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.NEW,
        messages = listOf(message),
        guideTargetIndex = index,
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessageReceive$2")
}
