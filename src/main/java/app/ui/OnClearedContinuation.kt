/*
 * When the view model is cleared, sends a state request for its conversation with a true flag,
 * code 3 and an empty mutable parameter map.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

class OnClearedContinuation(
    private val model: MessageViewModel
) {
    suspend fun run() {
        TraceSection.begin("MessageViewModel@9229.onCleared$1")
        val conversation = model.conversation
        // Without a conversation nothing is sent.
        if (conversation != null) {
            conversation.repository.execute(
                TakoMessageFactory.createStateRequest(
                    conversation,
                    true,
                    3,
                    mutableMapOf()
                )
            )
        }
        TraceSection.end("MessageViewModel@9229.onCleared$1")
    }
}
