/*
 * Event for a sticker added to favourites; its text form is Add(sticker=…).
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class AddStickerEvent(val sticker: StickerItem) : FavouriteStickerEvent() {
    override fun toString(): String = "Add(sticker=$sticker)"
}
