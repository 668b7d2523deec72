/*
 * Immutable holder for a dialog's image id, title, content and confirm-button text, each with a
 * default.
 */
package app.ui

data class CommonDialogState(
    val imgSrc: Int = 0,
    val title: String = "",
    val content: String = "",
    val confirmText: String = ""
)
