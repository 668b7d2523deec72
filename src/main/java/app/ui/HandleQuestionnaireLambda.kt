/*
 * Builds a NEW bot session record around one questionnaire message and emits it on the
 * conversation's feed flow, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl

internal suspend fun handleQuestionnaire(
    messageActionImpl: MessageActionImpl,
    message: Message
) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleQuestionnaire$1")
    // Unlike handleAddFakeLoadingMessage, which emits a record the caller built, this function
    // wraps the message in a one-element list itself; a null flow means nothing is emitted.
    ConversationRepository2.cacheKeys.getFeedFlow(
        messageActionImpl.conversationModel.conversationIdInt,
        messageActionImpl.conversationModel.conversationIdLong,
        messageActionImpl.conversationModel.key
    )?.emit(
        BotSessionRecord(
            BotSessionRecord.EventType.NEW,
            java.util.Collections.singletonList(message)
        )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleQuestionnaire$1")
}
