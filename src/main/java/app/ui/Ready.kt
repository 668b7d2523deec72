/*
 * Data state whose caller-given currentItemCount fills the second ToolbarStateWithLayout argument
 * instead of layoutType.modeId.
 */
package app.ui

data class Ready(
        override val layoutType: LayoutMode9,
        override val currentItemCount: Int
) : ToolbarStateWithLayout(
        layoutType,
        currentItemCount
)
