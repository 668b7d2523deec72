/*
 * Callbacks the panel invokes for item, off and background taps.
 */
package app.ui

data class CameraLayoutToolbarActions(
    val onLayoutItemClicked: (LayoutMode9, Boolean) -> Unit,
    val onOffItemClicked: () -> Unit,
    val onPanelBackgroundClicked: () -> Unit
)
