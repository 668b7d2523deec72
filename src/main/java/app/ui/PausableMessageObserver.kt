/*
 * Copies each pausable-flow value into isPausable, with the flow looked up by the conversation's
 * entity type, id and entry point.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeMessagePausable() {
    // A null flow returns immediately without dispatching.
    ConversationRepository.getPausableFlow(conversation?.entityType, conversation?.entityId, conversation?.entryPoint)?.collect {
            ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(isPausable = it) }, isNotify = false
            )
    }
}
