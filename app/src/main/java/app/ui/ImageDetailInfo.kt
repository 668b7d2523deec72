/*
 * Immutable image metadata: rotation, width, height and MIME type, compared by value.
 */
package app.ui

data class ImageDetailInfo(
    val rotation: Int,
    val width: Int,
    val height: Int,
    val mimeType: String
)
