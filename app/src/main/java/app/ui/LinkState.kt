/*
 * Pairs a connection type string with an integer guest count.
 */
package app.ui

data class LinkState(
    val connectionType: String,
    val guestCount: Int
)
