/*
 * Error outcome of a text-sticker operation; its message and cause are both optional.
 */
package app.ui

data class Failure(
        val message: String? = null,
        val exception: Exception? = null
) : TextStickerBase()
