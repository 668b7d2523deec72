/*
 * Describes a switch between two filters and the animation direction.
 */
package app.ui

internal data class FilterSwitchEvent(
    val from: FilterNameWithCategory,
    val to: FilterNameWithCategory,
    val showAnimationFromRightToLeft: Boolean
)
