/*
 * Data state holding a layout mode that extends ToolbarState2, so it does not override layoutType.
 */
package app.ui

data class Preparing(
        val layoutType: LayoutMode9
) : ToolbarState2()
