/*
 * Sends one message: it is first dispatched with code 2283, then emitted as a NEW update on the
 * conversation's subject.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.Collections
import kotlin.jvm.internal.AwS546S0100000_19

private suspend fun handleMessageSend(
    request: MessageAction2,
    message: Message,
    listener: CommonInfo?
) {
    TraceLogger.begin("MessageOperatorHandler@3dad.handleMessageSend$1")
    // The dispatch call is made before the emit, so the dispatcher is handed the message before
    // subject observers receive the update.
    ConversationDispatcher.dispatch(
        AwS546S0100000_19(
            message,
            2283
        ), false
    )
    val stateFlow =
        ConversationSession2.keyHelper.getOrCreateSubject(
            request.conversationModel.conversationIdInt,
            request.conversationModel.conversationIdLong
        )
    // The single message is wrapped in a one-element list to match the list shape of the delete
    // and history updates.
    stateFlow?.emit(
        MessageListUpdate(
            ActionState4.NEW,
            Collections.singletonList(message),
            commonInfo = listener
        )
    )
    TraceLogger.end("MessageOperatorHandler@3dad.handleMessageSend$1")
}
