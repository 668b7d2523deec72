/*
 * Read-only snapshot of a layout's id, key and three optional extra strings.
 */
package app.ui

data class LinkMicLayoutState(
    val layoutId: String,
    val layoutKey: String,
    val multiGuestLayoutExtra: String?,
    val cohostLayoutExtra: String?,
    val multiGuestLayoutNonSeiExtra: String?
)
