/*
 * Reports an album pick as a success flag, an optional error message and optional selected
 * outputs.
 */
package app.ui

data class LsAlbumOutputParams(
    val isSuccess: Boolean,
    val errorMsg: String?,
    val selectedOutput: List<LsPhotoOutputParams>?,
)
