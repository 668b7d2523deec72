/*
 * Forwards a loaded page of history to the conversation's feed flow as a HISTORY record, passing
 * hasMore and isRefresh through unchanged for the collector to read.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun MessageLoadedSuspendLambda(action: MessageActionImpl, messages: List<Message>, hasMore: Boolean, isRefresh: Boolean, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessageLoaded$3")
    // No flag is dispatched for loaded messages. A null flow means the page is dropped without
    // emitting.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.HISTORY,
        messages = messages,
        hasMore = hasMore,
        isRefresh = isRefresh,
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessageLoaded$3")
}
