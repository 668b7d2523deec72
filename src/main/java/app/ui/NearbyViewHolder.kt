/*
 * Base holder for nearby row cells: it stores the bound room and its slot and sends a module-show
 * event once per visible stint. Binding records the room and position, wires the click to
 * onPositionClick, then tries to report. The adapter's attach call tries again, and its detach
 * call resets the flags. The event therefore goes out once the holder is both bound to a room and
 * attached.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room

abstract class NearbyViewHolder(
    view: View,
    protected val onPositionClick: (Int) -> Unit,
    protected val enterFrom: String,
    protected val positionProvider: () -> Int,
    private val adapter: NearbyAdapter
) : RecyclerView.ViewHolder(view), NearbyItemBinder {
    var attached: Boolean = false
    var reported: Boolean = false
    var room: Room? = null
    var subPosition = 0

    fun reportModuleShow() {
        // A null room or an event already sent in this attach stint stops the report; reported is
        // cleared only on detach.
        if (itemView.context == null || room == null || reported) {
            return
        }

        if (attached) {
            reported = true

            val eventName =
                if (enterFrom == "live_merge") "livesdk_toplive_module_show"
                else "livesdk_livetab_module_show"

            // With four items, slot 3 is the title holder, so only three rooms are counted: 4
            // items give 3, and 2 items give 2.
            val itemCount = if (adapter.itemCount == 4) 3 else adapter.itemCount

            val event = LiveEventFactory.createEvent(eventName)
            event.putValue("nearby_module", "module_name")
            event.putValue(positionProvider(), "module_position")
            event.putValue(itemCount, "room_num")
            // subPosition holds the adapter position and is sent 1-based, so slot 0 reports 1.
            event.putValue(subPosition + 1, "module_sub_position")
            event.putValue(room?.nearbyInfo?.label, "label_info")
            event.putValue(room?.userCount, "viewer_num")
            event.putValue(room?.id, "room_id")
            event.putValue(room?.ownerUserId, "anchor_id")
            event.send()
        }
    }

    override fun bindItem(item: FeedItem?, extra: FeedExtra?, position: Int) {
        room = item?.room
        subPosition = position

        ViewUtils.setClickListener(View.OnClickListener { onPositionClick(position) }, itemView)

        reportModuleShow()
    }
}
