/*
 * Dispatches each deleted message on its own, then emits one DELETE update that carries the whole
 * list to the conversation's subject.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import kotlin.jvm.internal.AwS546S0100000_19

private suspend fun handleMessageDelete(
    messages: List<Message>,
    request: MessageAction2,
    listener: CommonInfo?
) {
    TraceLogger.begin("MessageOperatorHandler@3dad.handleMessageDelete$1")
    // Each message is dispatched with the same code 2281 and false; an empty list dispatches
    // nothing but still emits an empty DELETE update.
    for (i in messages) {
        ConversationDispatcher.dispatch(
            AwS546S0100000_19(
                i,
                2281
            ), false
        )
    }
    // The subject is found by the two ids alone, with no model key, unlike the repository flows; a
    // null result skips the emit.
    val stateFlow =
        ConversationSession2.keyHelper.getOrCreateSubject(
            request.conversationModel.conversationIdInt,
            request.conversationModel.conversationIdLong
        )
    stateFlow?.emit(MessageListUpdate(ActionState4.DELETE, messages, commonInfo = listener))
    TraceLogger.end("MessageOperatorHandler@3dad.handleMessageDelete$1")
}
