/*
 * Emits a GUIDE record holding the single message and its target index to the feed flow keyed by
 * the conversation's entity type, entity id and entry point.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun EntranceGuideSuspendLambda(action: MessageActionImpl, message: Message, index: Int, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleEntranceGuideSug$2")
    // No flag is dispatched here, unlike send, delete and batch update. When no flow exists for
    // the key, nothing is emitted.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.GUIDE,
        messages = listOf(message),
        guideTargetIndex = index,
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleEntranceGuideSug$2")
}
