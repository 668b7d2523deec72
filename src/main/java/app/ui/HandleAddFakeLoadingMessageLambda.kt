/*
 * Forwards a caller-built bot session event to the conversation's feed flow, with trace begin and
 * end markers around the send.
 */
package app.ui

import unnamed.BotSessionRecord
import unnamed.MessageActionImpl

internal suspend fun handleAddFakeLoadingMessage(
    messageActionImpl: MessageActionImpl,
    event: BotSessionRecord
) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleAddFakeLoadingMessage$1")
    // The lookup uses both id forms plus the model key; if it returns null, nothing is emitted.
    ConversationRepository2.cacheKeys.getFeedFlow(
        messageActionImpl.conversationModel.conversationIdInt,
        messageActionImpl.conversationModel.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(event)
    TraceLogger.end("MessageOperatorHandler@b589.handleAddFakeLoadingMessage$1")
}
