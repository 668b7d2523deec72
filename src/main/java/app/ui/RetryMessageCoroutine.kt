/*
 * Sets the retry state and finds the message's last position in the list by uuid. If it is the
 * final item, the session's operator retries it; otherwise its text is resent as a new agent
 * message.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.UUID

suspend fun retryMessage(viewModel: MessageViewModel, message: Message) {
    viewModel.setState { MessageRetryState(this) }
    val messages = viewModel.state.messages.items
    // Search from the end for the last item that holds this message.
    val iterator = messages.listIterator(messages.size)
    var index = -1
    while (iterator.hasPrevious()) {
        val currentMessage = iterator.previous().messageOf()
        if (currentMessage?.uuid == message.uuid) {
            // After previous(), nextIndex() is the index of the item just returned; a match at the
            // end of a 5-item list gives 4, which equals size minus 1.
            index = iterator.nextIndex()
            break
        }
    }
    // An empty list also takes this branch, since index stays -1 and size minus 1 is -1.
    if (index == messages.size - 1) {
        val session = viewModel.session
        if (session == null) {
            return
        }
        session.messageOperator.execute(
            MessageAction2.RetryMessage(message, session, appAgentId = LinkedHashMap<String, String?>().apply {
                val value = message.mixFeed()?.msgExt?.get("multi_language_interfere_key")
                if (StringParser.isNotEmpty(value)) {
                    put("multi_language_interfere_key", message.mixFeed()?.msgExt
                        ?.get("multi_language_interfere_key"))
                }
            }))
    } else {
        // A missing session skips this call, but the resend below still runs.
        viewModel.session?.also {
            it.sendMessages(message, emptyList())
        }
        val content = message.mixFeed()?.text
        val agentId = message.mixFeed()?.msgExt?.get("multi_language_interfere_key") ?: ""
        viewModel.sendMessage(
            text = content,
            useAgentMessage = true,
            traceId = UUID.randomUUID().toString(),
            customInfo = mutableMapOf(),
            null,
            null,
            appAgentId = agentId,
            0,
            -1,
            null
        )
    }
}
