/*
 * Holds three nullable rematch button fields, each null unless the caller sets it.
 */
package app.ui

data class RematchButtonUpdateEventInfo(
    val isEnabled: Boolean? = null,
    val numHost: Int? = null,
    val hasGuests: Boolean? = null
)
