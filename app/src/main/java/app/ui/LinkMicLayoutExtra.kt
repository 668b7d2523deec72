/*
 * Holds a layout's three optional extra strings; only the multi-guest one can be reassigned.
 */
package app.ui

data class LinkMicLayoutExtra(
    var multiGuestLayoutExtra: String?,
    val cohostLayoutExtra: String?,
    val multiGuestLayoutNonSeiExtra: String?
)
