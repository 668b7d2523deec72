/*
 * Holds panel names and a character limit for effect text stickers, with defaults.
 */
package app.ui

data class EditEffectTextStickerConfig(
    val stylePanel: String = "coverpic",
    val fontPanel: String = "covertext",
    val effectMaxCharNum: Int = 100
)
