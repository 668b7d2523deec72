/*
 * Wraps one no-argument callback, onLivePhotoClicked, supplied when the instance is built.
 */
package app.ui

data class FullPagePreviewLivePhotoActions(
    val onLivePhotoClicked: () -> Unit
)
