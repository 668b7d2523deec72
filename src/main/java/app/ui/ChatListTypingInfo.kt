/*
 * Payload of a row's typing accessory; only the inbox data can be reassigned.
 */
package app.ui

data class ChatListTypingInfo (
    val typingStatusText: CharSequence? = null,
    val isShowingTypingStatus: Boolean = false,
    var typingIndicatorInboxData: TypingIndicatorInboxData = NoTypingInboxData
)
