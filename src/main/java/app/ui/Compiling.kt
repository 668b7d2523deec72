/*
 * Data state that hands its layout mode, and that mode's modeId as the second argument, to
 * ToolbarStateWithLayout.
 */
package app.ui

data class Compiling(
        override val layoutType: LayoutMode9
) : ToolbarStateWithLayout(
        layoutType,
        layoutType.modeId
)
