/*
 * Same shape as Compiling: the layout mode and its modeId go to ToolbarStateWithLayout.
 */
package app.ui

data class EnteredEdit(
        override val layoutType: LayoutMode9
) : ToolbarStateWithLayout(
        layoutType,
        layoutType.modeId
)
