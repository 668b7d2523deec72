/*
 * Wraps a live notice as an inbox row that reports itself unavailable and carries no user;
 * equality and hashing use only the notice and the breath flag.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 直播媒体数据类
 */
class MediaLiveItem(private val liveNotice: InboxLiveNotice?, val isWithBreathAV: Boolean) : InboxLiveNoticeItem() {
    override fun getLiveNotice(): InboxLiveNotice? {
        return liveNotice
    }

    override fun isWithBreathAVEnabled() = isWithBreathAV

    /**
     * Any two MediaLiveItem rows count as the same item, whatever notice they hold.
     */
    override fun areItemTheSame(newItem: DiffItem2<InboxNoticeList>) = newItem is MediaLiveItem

    override fun isAvailable() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaLiveItem) return false
        if (liveNotice != other.liveNotice) return false
        return isWithBreathAV == other.isWithBreathAV
    }

    override fun getCellType() = CELL_TYPE

    override fun isSingleUser() = false
    override fun getUser(): User? {
        return null
    }

    override fun hashCode(): Int {
        // Matches equals: a null notice hashes to 0, then the flag's hash is folded in with the 31
        // multiplier.
        var result = liveNotice?.hashCode() ?: 0
        result = 31 * result + isWithBreathAV.hashBoolean()
        return result
    }

    override fun toString() = "MediaLiveItem(liveNotice=$liveNotice, isWithBreathAV=$isWithBreathAV)"

    companion object {
        const val CELL_TYPE = "live"
    }

}
