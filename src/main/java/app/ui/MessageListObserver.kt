package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeMessageList() {
    val flow = ChatSession.keyHelper.getOrCreateSubject(chatSession?.maxSize, chatSession?.sessionId)
    // Logged before the null check, so a missing flow is reported too
    ChatAgentLogger.log({ "observeMessageList flow=$flow, viewModel=$this" }, false)
    flow?.collect {
        // Each emission replaces the whole message list and also resets scrolling to the top.
        ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(messages = it, scrollDate = ScrollDate.ScrollTop) }, isNotify = false
            )
    }
}
