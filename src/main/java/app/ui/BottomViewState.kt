/*
 * Holds the bottom area's shoot button item, which is null when none is set.
 */
package app.ui

data class BottomViewState(
    val shootButton: ToolbarItem5<out VisibilityState7>? = null,
)
