/*
 * Carries a photo's output details; every field is optional and defaults to null.
 */
package app.ui

data class LsPhotoOutputParams(
    val tempFilePath: String? = null,
    val size: Number? = null,
    val mediaType: String? = null,
    val mimeType: String? = null,
    val mediaSource: String? = null,
    val techParams: String? = null
)
