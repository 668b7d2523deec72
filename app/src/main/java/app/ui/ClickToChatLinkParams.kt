/*
 * Bundles user name, message and ref; each defaults to empty.
 */
package app.ui

data class ClickToChatLinkParams(
    val userName: String = "",
    val message: String = "",
    val ref: String = ""
)
