package app.ui

import com.bytedance.android.livesdk.model.Sticker

object InteractiveStickers {

    /**
     * Null counts as disabled, because only an explicit true passes the check.
     */
    @JvmField
    var interactiveStickerEnabled: Boolean? = null

    /**
     * True only when [interactiveStickerEnabled] is true and the sticker's type is 4.
     */
    @JvmStatic fun isInteractiveSticker(sticker: Sticker): Boolean {
        val blocked = interactiveStickerEnabled == true && sticker.type == 4
        return blocked
    }
}
