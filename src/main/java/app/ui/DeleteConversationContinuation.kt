/*
 * Runs a session request built from the view model's conversation, two ids and a delete flag,
 * between trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

class DeleteConversationContinuation(
    private val model: MessageViewModel,
    private val targetId: String,
    private val extraId: String,
    private val deleteFlag: Boolean,
) {
    suspend fun run() {
        TraceSection.begin("MessageViewModel@9229.deleteConversation\$1")
        val conversation = model.conversation
        // No request is made when the view model has no conversation, and the end trace call still
        // runs.
        if (conversation != null) {
            conversation.repository.execute(
                TakoMessageFactory.createSessionRequest(
                    conversation,
                    targetId,
                    extraId,
                    deleteFlag
                )
            )
        }
        TraceSection.end("MessageViewModel@9229.deleteConversation\$1")
    }
}
