/*
 * Identifies a message by id, conversation and creation time; all required.
 */
package app.ui

data class MessageInfo(
    val messageId: String,
    val conversationId: String,
    val createTime: Long
)
