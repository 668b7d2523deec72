/*
 * Pairs an optional chat message with a mutable list of default selected messages.
 */
package app.ui

data class ReportMessages(
    val msg: ChatMessage? = null,
    var defaultSelectedMessages: List<ChatMessage>? = null,
)
