/*
 * Bundles the close, item-position and expand click callbacks into one value.
 */
package app.ui

data class InspirationSlidePanelSceneActions(
    val onCloseClick: () -> Unit,
    val onItemClick: (position: Int) -> Unit,
    val onExpandClick: () -> Unit
)
