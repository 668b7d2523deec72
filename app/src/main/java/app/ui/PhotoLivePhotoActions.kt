/*
 * Bundles a single callback that is invoked with an Int live mode.
 */
package app.ui

data class PhotoLivePhotoActions(
    val onChangeLiveMode: (Int) -> Unit
)
