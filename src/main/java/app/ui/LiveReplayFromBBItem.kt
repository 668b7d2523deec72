/*
 * Wraps a replay room and its fragment covers as one diffable row. Rows are the same item when
 * both room ids are non-empty and equal. Contents are equal when both cover lists hold the same
 * fragment ids in the same order; other cover fields are ignored.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import alrelin.api.anchor.LiveFragmentDetail

/**
 * 回放分片
 */
data class LiveReplayFromBBItem(
    val roomPlay: RoomReplay,
    val fragmentCoverItemList: List<FragmentCoverItem>,
    val liveFragmentList: List<LiveFragmentDetail>?,
    val isBBFans: Boolean,
    val isFromCampaign: Boolean
) : DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        val oldRoomId = roomPlay.id
        val newRoomId = (newItem as? LiveReplayFromBBItem)?.roomPlay?.id
        // An empty id on either side means the rows never match, so rows without an id are always
        // treated as different items.
        return oldRoomId.isNotEmpty()
                && newRoomId.hasText()
                && oldRoomId == newRoomId
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newList = (newItem as? LiveReplayFromBBItem)?.fragmentCoverItemList ?: return false
        if (fragmentCoverItemList.size != newList.size)
            return false
        fragmentCoverItemList.forEachIndexed { index, source ->
            val target = newList.getOrNull(index)
            // With ids [1, 2] against [1, 3], this returns false at index 1. Because the sizes
            // were already checked, getOrNull only guards the lookup.
            if (target == null || source.fragmentId != target.fragmentId) {
                return false
            }
        }
        return true
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    /**
     * This replaces the data-class hash, so any two items whose cover lists have the same length
     * get the same hash, whatever the room.
     */
    override fun hashCode(): Int {
        return fragmentCoverItemList.size
    }
}
