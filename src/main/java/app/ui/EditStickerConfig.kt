/*
 * Holds editor sticker settings: a default video size (0 unless given) and optional view
 * factories, two of which default to concrete instances.
 */
package app.ui

data class EditStickerConfig(
    val defaultVideoWidth: Int = 0,
    val defaultVideoHeight: Int = 0,
    val stickerDeleteViewFactory: StickerMarker? = DefaultStickerMarker(),
    val borderLineViewFactory: BorderLineViewFactory? = LayerViewFactory(),
    val fakeFeedViewFactory: TextStickerViewCreator? = null
)
