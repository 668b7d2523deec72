/*
 * Copies each waiting-flow value into the conversation state's waitingStatus.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeWaitingStatus() {
    // The nullable session values are passed in as keys, and a null flow returns immediately.
    ChatSession.keyHelper.getWaitingFlow(chatSession?.maxSize, chatSession?.sessionId)?.collect {
       ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(waitingStatus = it) }, isNotify = false

           )}
}
