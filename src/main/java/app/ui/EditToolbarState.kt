/*
 * Holds a snapshot of an editing toolbar's state: visibility, expansion, a fixed top list and a
 * scrollable list of render items, plus the callback for item actions, which does nothing by
 * default.
 */
package app.ui

/**
 * expandIndexStart defaults from fixedTopSection's size, because Kotlin defaults may read earlier
 * parameters: three fixed items give 7 - 3 = 4, and more than seven give a negative value.
 */
data class EditToolbarState (
    val overallVisible: Boolean = true,
    val fixedTopSection: List<ToolbarRenderItem<ToolbarItem, ComponentState<out ToolbarItem>>> = listOf<ToolbarRenderItem<ToolbarItem, ComponentState<out ToolbarItem>>>(),
    val scrollableSection: List<ToolbarRenderItem<ToolbarItem, ComponentState<out ToolbarItem>>> = listOf<ToolbarRenderItem<ToolbarItem, ComponentState<out ToolbarItem>>>(),
    val onUiAction: (ToolbarItem, ComponentHost) -> Unit = { _: ToolbarItem, _: ComponentHost ->

    },
    val expandIndexStart: Int = 7 - fixedTopSection.size,
    val margins: MediaSelectionEvent = MediaSelectionEvent.DEFAULT,
    val expanded: Boolean = false
)
