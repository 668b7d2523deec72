/*
 * Identifies one message-request row by conversation id; data-class equality compares that id.
 */
package app.ui

data class MessageRequestWrapperKey(
    val conversationId: String,
) : SerializableMarker
