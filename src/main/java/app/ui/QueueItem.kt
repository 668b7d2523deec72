/*
 * Pairs a waiting item type with its optional item info for one queue entry.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

data class QueueItem(
    val type: WaitingItemType,
    val itemInfo4FE: ItemInfo4FE?
)
