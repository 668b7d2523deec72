/*
 * Holds a compiled sticker's size, file path and frame kind.
 */
package app.ui

data class Photo2StickerCompileResult(
    val width: Int,
    val height: Int,
    val stickerPath: String,
    val isSingleFrame: Boolean
)
