/*
 * Pairs a batch of chat messages with the diff operation applied.
 */
package app.ui

data class MessageOperation(
    val messageList: List<ChatMessage>,
    val operationType: DiffOp
)
