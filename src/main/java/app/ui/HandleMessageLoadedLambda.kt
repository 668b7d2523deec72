/*
 * Publishes a loaded page of messages as a HISTORY update on the conversation's subject, passing
 * the paging flags through unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

private suspend fun handleMessageLoaded(
    request: MessageAction2,
    messages: List<Message?>?,
    loadPrevious: Boolean,
    hasMore: Boolean,
    listener: CommonInfo?
) {
    TraceLogger.begin("MessageOperatorHandler@3dad.handleMessageLoaded$2")
    val stateFlow =
        ConversationSession2.keyHelper.getOrCreateSubject(
            request.conversationModel.conversationIdInt,
            request.conversationModel.conversationIdLong
        )
    // loadPrevious and hasMore go in by position after the list, which may be null or hold nulls
    // and is passed as received; the listener goes in as commonInfo.
    stateFlow?.emit(
        MessageListUpdate(
            ActionState4.HISTORY,
            messages,
            loadPrevious,
            hasMore,
            commonInfo = listener
        )
    )
    TraceLogger.end("MessageOperatorHandler@3dad.handleMessageLoaded$2")
}
