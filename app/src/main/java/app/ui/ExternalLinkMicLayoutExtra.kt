/*
 * Groups three optional layout extra strings for multi-guest and cohost layouts.
 */
package app.ui

data class ExternalLinkMicLayoutExtra(
    val multiGuestLayoutExtra: String?,
    val cohostLayoutExtra: String?,
    val multiGuestLayoutNonSeiExtra: String?
)
