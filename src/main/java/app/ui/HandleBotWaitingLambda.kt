/*
 * Emits true on the conversation's waiting flow, between trace markers; handleBotReplied later
 * emits false there.
 */
package app.ui

import unnamed.MessageActionImpl

internal suspend fun handleBotWaiting(messageActionImpl: MessageActionImpl) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleBotWaiting$1")
    // A null flow from the lookup means the emit is skipped.
    ConversationRepository2.cacheKeys.getWaitingFlow(
        messageActionImpl.conversationModel.conversationIdInt,
        messageActionImpl.conversationModel.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(true)
    TraceLogger.end("MessageOperatorHandler@b589.handleBotWaiting$1")
}
