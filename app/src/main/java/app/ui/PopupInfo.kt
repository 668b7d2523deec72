/*
 * Popup text: a title, content lines, and button labels, which may be null.
 */
package app.ui

data class PopupInfo(
    val title: String,
    val content: List<String>,
    val buttons: List<String>?
)
