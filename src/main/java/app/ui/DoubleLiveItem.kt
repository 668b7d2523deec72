/*
 * Wraps a live notice for the inbox list and defines how list diffing matches and compares it.
 * Each equality method checks the inherited isNoticeRankEnabled flag first. When it is off, it
 * falls back to superclass identity. When it is on, rows match by uid, roomId, sortKey and
 * reRankSequence, and equals routes through areContentsTheSame.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import java.util.Objects

/**
 * 直播连麦数据类
 */
class DoubleLiveItem(private val liveNotice: InboxLiveNotice?, val isWithBreathAV:Boolean) : InboxLiveNoticeItem() {

    private val available = true
    /**
     * Captured once at construction, so if liveNotice.user is later reassigned, getUser still
     * returns the earlier reference.
     */
    private val user = liveNotice?.user

    override fun getCellType() = CELL_TYPE

    override fun isSingleUser() = false

    override fun getLiveNotice() = liveNotice

    override fun isAvailable() = available

    override fun isWithBreathAVEnabled() = isWithBreathAV

    override fun getUser() = user

    override fun hashCode(): Int {
        if (!isNoticeRankEnabled) {
            return super.hashCode()
        }

        // Hashes uid and the followed list; a missing notice, room or link-mic yields null
        // entries, which Objects.hash accepts.
        return Objects.hash(liveNotice?.user?.uid, liveNotice?.roomInfo?.linkMic?.followedList)
    }

    override fun areContentsTheSame(other: DiffItem2<InboxNoticeList>): Boolean {
        if (!isNoticeRankEnabled) {
            return other == this
        }

        if (other !is DoubleLiveItem) {
            return false
        }

        // Null whenever roomInfo or linkMic is missing, so two rows that both lack link-mic data
        // compare equal on this field.
        val followedInfo = if (liveNotice?.roomInfo == null || liveNotice.roomInfo?.linkMic == null) null
        else liveNotice.roomInfo?.linkMic?.followedList
        val followedOther = if (other.liveNotice?.roomInfo == null || other.liveNotice.roomInfo?.linkMic == null) null
        else other.liveNotice.roomInfo?.linkMic?.followedList
        val roomIdInfo = liveNotice?.user?.roomId
        val roomIdOther = other.liveNotice?.user?.roomId

        return followedInfo == followedOther && roomIdInfo == roomIdOther
                && sortKey == other.sortKey && reRankSequence == other.reRankSequence
    }

    override fun areItemTheSame(other: DiffItem2<InboxNoticeList>): Boolean {
        if (!isNoticeRankEnabled) {
            // With ranking off, any two DoubleLiveItem rows count as the same item regardless of
            // the notice they hold.
            return other is DoubleLiveItem
        }

        if (other !is DoubleLiveItem) {
            return false
        }

        val uidInfo = liveNotice?.user?.uid
        val uidOther = other.liveNotice?.user?.uid
        val roomIdInfo = liveNotice?.user?.roomId
        val roomIdOther = other.liveNotice?.user?.roomId

        return uidInfo == uidOther && roomIdInfo == roomIdOther && sortKey == other.sortKey && reRankSequence == other.reRankSequence
    }

    override fun equals(other: Any?): Boolean {
        if (!isNoticeRankEnabled) {
            return super.equals(other)
        }

        if (other !is DiffItem2<*>) {
            return false
        }

        // Unchecked cast; a DiffItem2 that is not a DoubleLiveItem still ends up false inside
        // areContentsTheSame.
        return areContentsTheSame(other as DiffItem2<InboxNoticeList>)
    }

    override fun toString() = "DoubleLiveItem(liveNotice=$liveNotice, isWithBreathAV=$isWithBreathAV)"

    companion object {
        const val CELL_TYPE = "live"
    }

}
