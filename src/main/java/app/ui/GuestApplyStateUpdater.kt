/*
 * Moves the recommendation item whose room id matches a guest application to the top of the
 * skylight adapter's list and refreshes it. Application states 2 and 3 refresh the item where it
 * is instead. The item is looked up in a copy of the adapter's items, while the live list is
 * edited through ListProtector. A settings switch chooses between payload-based change
 * notifications and a full remove and insert.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.livesdk.feed.skylight.multi.MultiTopLiveSkylightAdapter
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkApplyStateUpdateWithPayloadSetting
import com.bytedance.android.livesdk.model.message.GuestApplyInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayList
import java.util.Collections

class GuestApplyStateUpdater(rw: DistributeItemCallback) : Marker7 {
    var scrollLayout: ScrollConflictLayout? = null
    var container: ViewGroup? = null
    var adapter: MultiTopLiveSkylightAdapter? = null
    var touchListener: View.OnTouchListener? = null
    val stateStore = rw

    fun applyGuestState(applyState: Int, guestApplyInfo: GuestApplyInfo?) {
        // Without an adapter there is nothing to update, so the call does nothing.
        val adapter = adapter ?: return
        val targetRoomId = guestApplyInfo?.roomId
        // Null, zero or negative room ids are logged and ignored, because no item can match them.
        if (targetRoomId == null || targetRoomId <= 0) {
            Logger26.w("MultiTopLiveSkylightAdapter", "do not update for targetRoomId is null or less than 0L")
            return
        }

        // The loop walks a copy taken before any edit, so each index refers to the list as it was
        // when the call began.
        val snapshot = ArrayList(adapter.items)
        snapshot.forEachIndexed { rawIndex, value ->
            val i = rawIndex
            val item = value as RecommendItem
            val room = item.room
            if (room?.id == targetRoomId) {
                // Expired or rejected applications are updated in place, without moving the item.
                if (applyState == 2 || applyState == 3) {
                    item.guestApplyInfo = guestApplyInfo
                    ListProtector.set(adapter.items, i, item)
                    adapter.notifyItemChanged(i)
                    Logger26.w("MultiTopLiveSkylightAdapter", "do not update item by swap position for applyState is expired or rejected")
                    return
                }

                // An item already at the top is not moved, only refreshed.
                if (i == 0) {
                    if (LiveSdkApplyStateUpdateWithPayloadSetting.isEnable()) {
                        // The payload path passes only applyState for a partial rebind; the item's
                        // guestApplyInfo is not written here.
                        adapter.notifyItemChanged(i, applyState)
                    } else {
                        // The non-payload path stores the new info on the first item, redraws it
                        // fully and tells the listener about the order.
                        val newItem = ListProtector.get(adapter.items, 0)
                        newItem.guestApplyInfo = guestApplyInfo
                        ListProtector.set(adapter.items, 0, newItem)
                        adapter.notifyItemChanged(0)
                        adapter.listener.onItemsReordered()
                    }
                } else if (LiveSdkApplyStateUpdateWithPayloadSetting.isEnable()) {
                    // Moving item i to the top shifts the earlier items down one: with i = 3,
                    // items 0, 1, 2 move to 1, 2, 3.
                    adapter.notifyItemMoved(i, 0)
                    // After the move the matched item is at position 0, so the payload change
                    // targets 0.
                    adapter.notifyItemChanged(0, applyState)
                    // The backing list is rotated to match: item i is removed and reinserted at
                    // the front.
                    ListProtector.add(adapter.items, 0, ListProtector.remove(adapter.items, i))
                } else if (i < adapter.items.size) {
                    // With i = 2 in a five-item list, the order becomes 2, 0, 1, 3, 4.
                    if (adapter.items.size > 0) {
                        val removed = ListProtector.remove(adapter.items, i)
                        removed.guestApplyInfo = guestApplyInfo
                        ListProtector.add(adapter.items, 0, removed)
                        adapter.notifyItemRemoved(i)
                        adapter.notifyItemInserted(0)
                        adapter.listener.onItemsReordered()
                    }
                }
            }
        }
    }
}
