/*
 * Holds a sticker category's display name, lookup key and isFake flag.
 */
package app.ui

data class StickerCategory(
    val name: String,
    val key: String,
    val isFake: Boolean
)
