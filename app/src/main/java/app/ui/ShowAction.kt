/*
 * Session policy value carrying the sticker panel target to show.
 */
package app.ui

data class ShowAction(
    val target: StickerPanelState5,
) : PanelSessionPolicy {
    override fun toString(): String = "Show(target=$target)"
}
