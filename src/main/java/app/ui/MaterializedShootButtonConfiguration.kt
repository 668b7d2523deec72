/*
 * Holds an already built shoot button renderer, where null means no button.
 */
package app.ui

data class MaterializedShootButtonConfiguration(
    val renderer: ToolbarItem5<out VisibilityState7>? = null
)
