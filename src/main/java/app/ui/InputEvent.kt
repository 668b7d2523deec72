/*
 * An immutable record of one typing event, including the text as it was before the event.
 */
package app.ui

data class InputEvent(
    val index: Int,
    val type: TypingEventType,
    val timestamp: ULong,
    val character: String?,
    val previousText: String
)
