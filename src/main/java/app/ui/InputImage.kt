/*
 * Describes one image by id and path; width, height and fileSize default to -1, and the source to
 * ALBUM.
 */
package app.ui

data class InputImage(
    val id: String,
    val path: String,
    val width: Int = -1,
    val height: Int = -1,
    val fileSize: Long = -1,
    val visibleToUsers: Boolean = true,
    val enableReplace: Boolean = false,
    val imageSource: ItemType = ItemType.ALBUM
)
