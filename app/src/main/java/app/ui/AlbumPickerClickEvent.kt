/*
 * Describes a picker click by position, defaulting to 0 and the send-click select reason.
 */
package app.ui

data class AlbumPickerClickEvent(
    val position: Int = 0,
    val selectReason: String = "select_reason_send_click",
)
