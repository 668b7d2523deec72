/*
 * Footer button settings: type, optional title, action type and an optional CloseReason4 callback.
 */
package app.ui

data class PlaybookDetailFooterButtonParams(
    val footerType: CloseReason4,
    val footerTitle: String?,
    val actionType: PlaybookActionType2,
    val footerAction: ((CloseReason4) -> Unit)?
) {
}
