/*
 * Emits false on the conversation's waiting flow, between trace markers, clearing what
 * handleBotWaiting sets.
 */
package app.ui

import unnamed.MessageActionImpl

internal suspend fun handleBotReplied(messageActionImpl: MessageActionImpl) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleBotReplied$2")
    // All three lookup arguments come from the action's conversation model; a null flow skips the
    // emit.
    ConversationRepository2.cacheKeys.getWaitingFlow(
        messageActionImpl.conversationModel.conversationIdInt,
        messageActionImpl.conversationModel.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(false)
    TraceLogger.end("MessageOperatorHandler@b589.handleBotReplied$2")
}
