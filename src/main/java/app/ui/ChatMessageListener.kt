/*
 * Feeds send results into a SendMessageViewModel. A successful send stores the message as Success
 * in sendMessageState, and a failed send stores Fail with the error's request id; every other
 * callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel

class ChatMessageListener(
    private val viewModel: SendMessageViewModel,
) : SendListener {

    override fun onSendSuccess(conversation: Conversation, chatMessage: ChatMessage) {
        viewModel.setState {
            copy(sendMessageState = Success(chatMessage))
        }
    }

    override fun onMessageAdded(conversation: Conversation, chatMessage: ChatMessage) {
    }

    override fun onFinish() {
    }

    override fun onMessageUpdated(conversation: Conversation, chatMessage: ChatMessage) {
    }

    override fun onMessagesAdded(conversation: Conversation, messages: List<ChatMessage>) {
    }

    override fun onSendFailure(
        conversation: Conversation,
        chatMessage: ChatMessage,
        error: ApiError?,
    ) {
        // retryCount is set to 3 on each failure, before the state changes. A null error or a null
        // requestId gives Fail with an empty string.
        viewModel.retryCount = 3
        viewModel.setState {
            copy(sendMessageState = Fail(error?.requestId.orEmpty()))
        }
    }
}
