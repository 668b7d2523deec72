/*
 * Copies each status-flow value into messageStatus, with the flow looked up by the conversation's
 * entity type, id and entry point.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeMessageStatus() {
    // Without a flow, collection is skipped.
    ConversationRepository.getStatusFlow(conversation?.entityType, conversation?.entityId, conversation?.entryPoint)?.collect {
        ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(messageStatus = it) }, isNotify = false

            )
    }
}
