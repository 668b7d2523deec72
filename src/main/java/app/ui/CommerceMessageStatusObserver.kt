/*
 * Copies each status-flow value into the conversation state's messageStatus.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeMessageStatus() {
    // A null flow skips collection, so the function returns immediately.
    ChatSession.keyHelper.getStatusFlow(chatSession?.maxSize, chatSession?.sessionId)?.collect {
        ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(messageStatus = it) }, isNotify = false
            )
    }
}
