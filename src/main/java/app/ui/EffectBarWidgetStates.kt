/*
 * Bundles two nullable wrapped events, a relayout flag and a sticker bar view pairing, both
 * defaulting to null.
 */
package app.ui

data class EffectBarWidgetStates(
    val relayoutEvent: ConsumeOnce<Boolean>? = null,
    val addOrReturnStickerBarViewEvent: ConsumeOnce<Pair<StickerBarViewInfo, Boolean>>? = null
)
