/*
 * Sends one batch-update request for the view model's conversation inside a trace section. The
 * request is built from the anchor message, the list of messages to update and a flag, and the
 * conversation's repository executes it.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage

class BatchUpdateMessageContinuation2(
    private val model: MessageViewModel,
    private val message: BatchUpdateMessage,
    private val updateMessages: List<BatchUpdateMessage>,
    private val updateFlag: Boolean,
) {
    suspend fun run() {
        TraceSection.begin("MessageViewModel@9229.batchUpdateMessage\$1")
        val conversation = model.conversation
        // With no conversation attached nothing is sent, but the trace section is still closed.
        if (conversation != null) {
            conversation.repository.execute(
                TakoMessageFactory.createBatchUpdateRequest(
                    message,
                    conversation,
                    updateMessages,
                    updateFlag
                )
            )
        }
        TraceSection.end("MessageViewModel@9229.batchUpdateMessage\$1")
    }
}
