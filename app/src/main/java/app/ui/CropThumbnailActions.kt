/*
 * Holds one callback, named for thumbnail clicks, that takes an Int.
 */
package app.ui

data class CropThumbnailActions(
    val onClickImageThumbnail: (Int) -> Unit
)
