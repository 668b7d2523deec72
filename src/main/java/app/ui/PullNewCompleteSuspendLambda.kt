/*
 * Syncs the conversation model first, then tells the feed flow that pulling new messages finished
 * by emitting an empty PULL_NEW_COMPLETE record.
 */
package app.ui

import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun PullNewCompleteSuspendLambda(action: MessageActionImpl, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessagePullNewComplete$1")
    // The sync call comes before the lookup, so the completion record is emitted only after it
    // returns.
    ChatSessionManager2.syncConversation(action.conversationModel)
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.PULL_NEW_COMPLETE,
        messages = emptyList(),
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessagePullNewComplete$1")
}
