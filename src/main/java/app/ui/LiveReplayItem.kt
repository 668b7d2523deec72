/*
 * A diffable row for a replay room, its fragment details and its highlight collection. It uses the
 * same non-empty, equal room-id rule for identity. Content equality compares only the number of
 * fragments and the number of highlight elements.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import alrelin.api.anchor.HighlightCollection
import alrelin.api.anchor.LiveFragmentDetail

/**
 * 回放分片
 */
data class LiveReplayItem(
    val roomPlay: RoomReplay,
    val liveFragmentList: List<LiveFragmentDetail>,
    val highlightCollection: HighlightCollection
) : DiffItem {
    /**
     * changed is declared outside the constructor, so the data-class equals, hashCode and copy do
     * not include it.
     */
    var changed = false

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        val oldRoomId = roomPlay.id
        val newRoomId = (newItem as? LiveReplayItem)?.roomPlay?.id
        return oldRoomId.isNotEmpty()
                && newRoomId.hasText()
                && oldRoomId == newRoomId
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is LiveReplayItem)
            return false
        val newFragmentList = newItem.liveFragmentList
        val newHighlights = newItem.highlightCollection.elementList
        // Two rows that each have 3 fragments and 2 highlight elements count as equal contents,
        // even when the entries themselves differ.
        return newFragmentList != null && liveFragmentList.size == newFragmentList.size
                && newHighlights != null && highlightCollection.elementList.size == newHighlights.size
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }
}
