/*
 * Passes a message and a message list to the view model's conversation manager through
 * sendMessage, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

internal suspend fun DeleteMessageCoroutine(
    model: MessageViewModel,
    message: Message,
    fallbackDelay: List<Message>
) {
    TraceSection.begin("MessageViewModel@9229.deleteMessage\$1")
    var viewModel = model
    var target = message
    var messages = fallbackDelay
    // A null conversationManager skips the call entirely.
    viewModel.conversationManager?.sendMessage(target, messages)
    TraceSection.end("MessageViewModel@9229.deleteMessage\$1")
}
