/*
 * Important-message state; by default an update is wanted and the unread list starts empty, though
 * it may also be null.
 */
package app.ui

data class ImportantMsgState(
    val shouldUpdateImportantMsg: Boolean = true,
    val unreadImportantMsg: List<ChatMessage>? = emptyList()
)
