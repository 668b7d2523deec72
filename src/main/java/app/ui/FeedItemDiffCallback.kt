/*
 * Compares two feed item lists for a diffing pass, treating a null list as empty and reading items
 * through ListProtector. areItemsTheSame decides identity from room id, multi-guest apply state,
 * link-mic user count and the first two link-mic user ids; when either item has no room it uses
 * live-event fields instead. areContentsTheSame checks item type, the same apply state, event
 * style and link-mic count. The companion helper compares one link-mic position by user id.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector

class FeedItemDiffCallback(
    @JvmField val oldItems: List<out FeedItem>?,
    @JvmField val newItems: List<out FeedItem>?
) : DiffCallback() {

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    /**
     * 是否是同一项
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null list gives a null item rather than a lookup.
        val oldItem: FeedItem? = if (oldItems != null) ListProtector.get(oldItems, oldItemPosition) else null
        val newItem: FeedItem? = if (newItems != null) ListProtector.get(newItems, newItemPosition) else null

        // When either item is missing, they match only if both are null.
        if (oldItem == null || newItem == null) {
            return oldItem == newItem
        }

        val oldRoom = oldItem.room
        val newRoom = newItem.room
        // Without rooms on both sides, identity falls to the live event: a missing event on either
        // side still counts as the same, otherwise style, id, duration and start time must all
        // agree.
        if (oldRoom == null || newRoom == null) {
            val oldEvent = oldItem.liveEvent
            val newEvent = newItem.liveEvent
            return (oldEvent == null || newEvent == null)
                    || (oldEvent.style == newEvent.style
                    && oldEvent.id == newEvent.id
                    && oldEvent.duration == newEvent.duration
                    && oldEvent.startTime == newEvent.startTime)
        }
        if (oldRoom.id != newRoom.id) {
            return false
        }
        val oldGuestApply = oldItem.skylightMultiGuestApplyInfo
        val newGuestApply = newItem.skylightMultiGuestApplyInfo
        // Apply info is compared only when both items carry it; absence on one side does not break
        // identity.
        if (oldGuestApply != null && newGuestApply != null) {
            if (oldGuestApply.applyStatus != newGuestApply.applyStatus ||
                oldGuestApply.preLinkmicId != newGuestApply.preLinkmicId
            ) {
                return false
            }
        }
        // Missing link-mic info or user list counts as zero users.
        val oldLinkUserCount = oldRoom.linkMicInfo?.showUserList?.size ?: 0
        val newLinkUserCount = newRoom.linkMicInfo?.showUserList?.size ?: 0
        if (newLinkUserCount != oldLinkUserCount) {
            return false
        }
        // Only positions 0 and 1 are checked, so two lists of 3 with equal first two ids but a
        // different third user still match.
        if (oldLinkUserCount >= 2) {
            if (!isSameLinkMicUser(0, oldRoom, newRoom)) {
                return false
            }
            if (!isSameLinkMicUser(1, oldRoom, newRoom)) {
                return false
            }
        }
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: FeedItem? = if (oldItems != null) ListProtector.get(oldItems, oldItemPosition) else null
        val newItem: FeedItem? = if (newItems != null) ListProtector.get(newItems, newItemPosition) else null
        if (oldItem == null || newItem == null) {
            return oldItem == newItem
        }
        // A type change always marks the content as changed, before any room or event checks.
        if (oldItem.type != newItem.type) {
            return false
        }
        val oldGuestApply = oldItem.skylightMultiGuestApplyInfo
        val newGuestApply = newItem.skylightMultiGuestApplyInfo
        if (oldGuestApply != null && newGuestApply != null) {
            if (oldGuestApply.applyStatus != newGuestApply.applyStatus || oldGuestApply.preLinkmicId != newGuestApply.preLinkmicId) {
                return false
            }
        }
        val oldRoom = oldItem.room
        val newRoom = newItem.room
        if (oldRoom == null || newRoom == null) {
            val oldEvent = oldItem.liveEvent
            val newEvent = newItem.liveEvent
            // Only the event style is compared here, fewer fields than the identity check uses.
            return oldEvent == null || newEvent == null || oldEvent.style == newEvent.style
        }
        val oldLinkUserCount = oldRoom.linkMicInfo?.showUserList?.size ?: 0
        val newLinkUserCount = newRoom.linkMicInfo?.showUserList?.size ?: 0
        // Equal link-mic counts mean equal content for room items; the users themselves are not
        // compared here.
        return oldLinkUserCount == newLinkUserCount
    }

    companion object {

        /**
         * 判断两个房间连麦列表中第 i 个用户是否相同
         */
        @JvmStatic
        fun isSameLinkMicUser(i: Int, oldRoom: Room, newRoom: Room): Boolean {
            var oldUser: User? = null
            var newUser: User? = null
            val oldLinkMicUserList = oldRoom.linkMicInfo?.showUserList
            if (oldLinkMicUserList != null) {
                oldUser = ListUtils.getItem(i, oldLinkMicUserList)
            }
            val newLinkMicUserList = newRoom.linkMicInfo?.showUserList
            if (newLinkMicUserList != null) {
                newUser = ListUtils.getItem(i, newLinkMicUserList)
            }
            // A null user, whether the list is missing or ListUtils.getItem returns null, counts
            // as id 0, so two missing users match, and so do a missing user and one whose id is 0.
            return java.lang.Long.valueOf(if ((oldUser == null)) 0L else oldUser.id) ==
                    java.lang.Long.valueOf(if ((newUser == null)) 0L else newUser.id)
        }
    }
}
