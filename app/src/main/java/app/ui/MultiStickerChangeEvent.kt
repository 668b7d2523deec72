/*
 * Records a multi sticker change from one selection to another; the no-argument form uses two
 * empty selections.
 */
package app.ui

data class MultiStickerChangeEvent(
    val from: MultiSticker,
    val to: MultiSticker
) {
    constructor() : this(
        from = MultiSticker(),
        to = MultiSticker()
    )
}
