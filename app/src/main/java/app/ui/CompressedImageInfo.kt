/*
 * Immutable value holder pairing an image file path with its dimensions and size.
 */
package app.ui

data class CompressedImageInfo(
    val filePath: String,
    val width: Int,
    val height: Int,
    val fileSize: Long
)
