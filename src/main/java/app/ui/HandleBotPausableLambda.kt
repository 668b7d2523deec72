/*
 * Emits true on the conversation's pause flow, between trace markers; handleBotNotPausable emits
 * false on the same flow.
 */
package app.ui

import unnamed.MessageActionImpl

internal suspend fun handleBotPausable(messageActionImpl: MessageActionImpl, chatMessageUpdater: ChatMessageUpdater) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleBotPausable$1")
    // The ids come from the updater and the key from the action; a null flow means no emit.
    ConversationRepository2.cacheKeys.getPauseFlow(
        chatMessageUpdater.conversationIdInt,
        chatMessageUpdater.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(true)
    TraceLogger.end("MessageOperatorHandler@b589.handleBotPausable$1")
}
