/*
 * Wraps one follow request as a list row for diffing and display. A row's identity is the
 * requesting user's uid. areContentsTheSame also compares read state and the three follow-related
 * statuses, while equals and hashCode use only uid and read state. The priority flag and the
 * long-click callback take no part in any comparison.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowRequestData

class FollowRequestItem(
    val followRequestData: FollowRequestData,
    val isPriority: Boolean,
    onLongCLick: (FollowRequestData) -> Unit
) : DiffItem, RecyclerItem {

    override fun itemUniqueId(): String {
        // The id is the uid behind a fixed prefix, so uid 123 gives follow_123.
        return "follow_${followRequestData.user.uid}"
    }

    override fun biz(): ItemBiz {
        return FollowRequestBiz.INSTANCE
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return seu is FollowRequestItem && seu.followRequestData.user.uid == followRequestData.user.uid
    }

    /**
     * Two rows with the same uid count as different content once any of hasRead, followStatus,
     * followerStatus or friendsStatus differs.
     */
    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return seu is FollowRequestItem
                && seu.followRequestData.run {
            this.hasRead == followRequestData.hasRead &&
                    this.user.uid == followRequestData.user.uid
                    && this.user.followStatus == followRequestData.user.followStatus
                    && this.user.followerStatus == followRequestData.user.followerStatus
                    && this.user.friendsStatus == followRequestData.user.friendsStatus
        }
    }

    override fun isItemChanged(seu: DiffItem): ItemChangeResult {
        // Any other FollowRequestItem is reported as changed, whatever its content. Items of other
        // types get a success result tagged unknown.
        if (seu is FollowRequestItem) {
            return ItemChanges.changed()
        }
        return ItemChanges.success("unknown")
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    val handleUnread = true
    val enterFrom = "notification_page"
    val onLongCLick = onLongCLick

    override fun equals(other: Any?): Boolean {
        if (other !is FollowRequestItem) {
            return false
        }
        // Only hasRead and uid are checked here. Two items whose follow statuses differ can still
        // be equal.
        return other.followRequestData.run {
            this.hasRead == followRequestData.hasRead &&
                this.user.uid == followRequestData.user.uid
        }
    }

    override fun hashCode(): Int {
        // This sums the hashes of the same two fields that equals compares, so equal items hash
        // alike.
        return followRequestData.user.uid.hashCode() + followRequestData.hasRead.hashCode()
    }

    override fun toString(): String {
        return "FollowRequestItem(followRequestData=$followRequestData, handleUnread=$handleUnread, " +
                "isPriority=$isPriority, enterFrom=$enterFrom, onLongCLick=$onLongCLick)"
    }
}
