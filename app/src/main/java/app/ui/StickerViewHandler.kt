package app.ui

/** The renderer that a [StickerFactory] makes for the stickers of its type. */
interface StickerViewHandler<T>
