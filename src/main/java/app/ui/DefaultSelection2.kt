/*
 * Pairs a sticker with its source; toString prints both under the DefaultSelection label.
 */
package app.ui

data class DefaultSelection2(
    val sticker: MarkerInterface18,
    val source: StickerSource
) {
    override fun toString(): String = "DefaultSelection(sticker=$sticker, source=$source)"
}
