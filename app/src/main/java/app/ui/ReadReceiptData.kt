/*
 * Records the set of reader ids for one message index in one conversation.
 */
package app.ui

data class ReadReceiptData(
    val conversationId: String,
    val msgIndex: Long,
    val readers: Set<Long>,
    val from: String? = null
)
