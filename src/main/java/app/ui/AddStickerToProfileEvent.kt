/*
 * Event carrying an optional sticker that can be posted through EventBus2, normally or sticky;
 * equality and hash depend only on the sticker, so two events holding equal stickers compare
 * equal.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.governance.eventbus.IEvent

class AddStickerToProfileEvent(val sticker: VideoSticker?) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddStickerToProfileEvent) return false

        if (sticker != other.sticker) return false

        return true
    }

    /**
     * A null sticker hashes to 0, consistent with equals treating two null stickers as equal.
     */
    override fun hashCode(): Int {
        return sticker?.hashCode() ?: 0
    }

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        return StringBuilder().append("AddStickerToProfileListEvent(videoSticker=").append(sticker).append(')').toString()
    }

}
