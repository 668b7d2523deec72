/*
 * Pairs a MessageType with an optional message text.
 */
package app.ui

data class MessageState(
    val messageType: MessageType,
    val message: String?
)
