/*
 * Groups the preview scene's save, cancel, play and play-disable callbacks.
 */
package app.ui

data class AEPreviewSceneActions(
    val saveButtonClick: () -> Unit,
    val cancelButtonClick: () -> Unit,
    val playButtonClick: (Boolean) -> Unit,
    val disablePlay: () -> Boolean,
)
