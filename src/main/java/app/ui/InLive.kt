/*
 * Describes the live-card state for a room that is broadcasting: a title, wrapped content, the
 * room held in an ActionsState, and an optional share intent and show callback. It reports an
 * enabled state through EnabledStateSource, and its equality covers the constructor properties
 * only.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

class InLive(
    val liveTitle: TextSource,
    val liveContent: ContentHolder<TextSource>,
    val room: ActionsState<LiveRoomStruct>,
    val shareLiveIntent: String? = null,
    val onShow: (() -> Unit)? = null
) : EnabledStateSource {
    /**
     * Created as ActionsState(true) for every instance, and left out of equals and hashCode.
     */
    override val enabledState: ActionsState<Boolean> = ActionsState(true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InLive) return false
        if (liveTitle != other.liveTitle) return false
        if (liveContent != other.liveContent) return false
        if (room != other.room) return false
        if (shareLiveIntent != other.shareLiveIntent) return false
        // onShow is compared with its own equals, so two states built with different callback
        // instances are unequal unless those instances define equality.
        if (onShow != other.onShow) return false
        return true
    }

    override fun hashCode(): Int {
        var result = liveTitle.hashCode()
        result = 31 * result + liveContent.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + (shareLiveIntent?.hashCode() ?: 0)
        result = 31 * result + (onShow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InLive(liveTitle=$liveTitle, liveContent=$liveContent, room=$room, shareLiveIntent=$shareLiveIntent, onShow=$onShow)"
    }
}
