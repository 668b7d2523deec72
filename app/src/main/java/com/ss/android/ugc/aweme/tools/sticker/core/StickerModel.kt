package com.ss.android.ugc.aweme.tools.sticker.core

/**
 * A sticker on the edit canvas: its placement ([baseStickerModel]) and the id that the sticker
 * managers look it up by.
 */
interface StickerModel {
    val baseStickerModel: BaseStickerModel
    val uuid: String
}
