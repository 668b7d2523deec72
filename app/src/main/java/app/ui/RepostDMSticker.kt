/*
 * Wraps a SetSticker with one fixed raw icon resource and gives it value equality; because every
 * instance has the same iconRes, equality and hash in practice depend on the sticker alone.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.tiktok.lite.R

class RepostDMSticker(val sticker: SetSticker) {
    val iconRes: Int = R.raw.icon_bitmap_sticker_heart

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostDMSticker) return false

        return sticker == other.sticker && iconRes == other.iconRes
    }

    override fun hashCode(): Int {
        var result = sticker.hashCode()
        result = 31 * result + iconRes
        return result
    }

    override fun toString(): String {
        return "RepostDMSticker(sticker=$sticker, iconRes=$iconRes)"
    }
}
