/*
 * Emits false on the conversation's pause flow, between trace markers, as the opposite of
 * handleBotPausable.
 */
package app.ui

import unnamed.MessageActionImpl

internal suspend fun handleBotNotPausable(
    messageActionImpl: MessageActionImpl,
    chatMessageUpdater: ChatMessageUpdater
) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleBotNotPausable$1")
    // The ids come from the updater, but the key comes from the action's conversation model; a
    // null flow skips the emit.
    ConversationRepository2.cacheKeys.getPauseFlow(
        chatMessageUpdater.conversationIdInt,
        chatMessageUpdater.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(false)
    TraceLogger.end("MessageOperatorHandler@b589.handleBotNotPausable$1")
}
