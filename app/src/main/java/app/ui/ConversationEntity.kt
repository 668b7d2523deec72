/*
 * Holds a conversation id with two cursor positions, both defaulting to zero.
 */
package app.ui

data class ConversationEntity(
    val conversationId: String,
    val historyCursor: Long = 0L,
    val readCursor: Long = 0L
)
