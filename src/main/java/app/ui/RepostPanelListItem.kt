/*
 * Row model for a repost panel list that pairs an aweme, a reposter, a room and log fields.
 * Diffing and equality look only at the reposter's user.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import java.util.Objects
import webcast.api.room.WebcastRoomRepostRepostersResponse

data class RepostPanelListItem(
                               val aweme: Aweme?,
                               val reposter: WebcastRoomRepostRepostersResponse.Reposter?,
                               val room: LiveRoomStruct?,
                               val logMap: Map<String, String>?) : DiffItem {
    /**
     * Two rows are the same item when their reposter user ids match. Two rows with no reposter
     * user both yield null and also count as the same.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
    }

    /**
     * followStatus is compared too, so a follow change redraws the row in place.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
                && reposter?.user?.followStatus == other.reposter?.user?.followStatus
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
                && reposter?.user?.followStatus == other.reposter?.user?.followStatus
    }

    override fun hashCode(): Int {
        // Hashing only the user id stays consistent with equals, because equal items always share
        // that id.
        return Objects.hash(reposter?.user?.id)
    }

    override fun getChangePayload(other: DiffItem): Any? = null
}
