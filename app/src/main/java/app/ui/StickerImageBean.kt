/*
 * Holds an optional sticker key paired with an optional image path.
 */
package app.ui

data class StickerImageBean(val key: String?,
                            val imagePath: String?) {
    override fun toString(): String = "MultiGuestStickerImageBean(key=$key, imagePath=$imagePath)"
}
