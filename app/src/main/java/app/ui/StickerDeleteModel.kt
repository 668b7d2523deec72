/*
 * Sticker delete state: nullable flags mean unset, while position, size and container Y offset
 * default to zero.
 */
package app.ui

data class StickerDeleteModel(
    val visible: Boolean? = null,
    val status: Int? = null,
    val bgVisible: Boolean? = null,
    val textVisible: Boolean? = null,
    val coverOpen: Boolean? = null,
    val left: Int = 0,
    val top: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val containerYOffset: Int = 0,
)
