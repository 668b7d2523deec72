package app.ui

/**
 * Launch-time toolbar configuration.
 *
 * [visibleItemsMaxCount] limits how many toolbar items are shown in the bar.
 */
data class EditToolbarLaunchConfiguration(
    val items: List<ToolbarItemConfiguration<ToolbarItem>>,
    val visibleItemsMaxCount: Int = Integer.MAX_VALUE,
)
