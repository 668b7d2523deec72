package app.ui

/**
 * Both fields default to null, and only the selected-messages list can be reassigned.
 */
data class ReportMessages(
    val msg: Message2? = null,
    var defaultSelectedMessages: List<Message2>? = null,
)
