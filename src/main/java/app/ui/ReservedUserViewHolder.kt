/*
 * A view holder for one reservation section. bind fills a horizontal inner list with the reserved
 * users and registers for reservation-card removal events on the data channel. removeReservedUser
 * handles each removal. It drops a single card from the inner list, or, when the last card goes,
 * removes the section's title and the entry after it from the outer waitingAdapter. The companion
 * helper sends the removal notification and rebinds every entry that moved up.
 */
package app.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.api.RemoveReservationCardEvent
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * index is passed to the inner item factory; waitingAdapter is the outer adapter whose items hold
 * this section.
 */
class ReservedUserViewHolder(itemView: View, val dataChannel: DataChannel?, val handler: ReservedUserHandler?, val index: Int, val waitingAdapter: EmoteAdapter?) : EoyBaseViewHolder<ReservationModel>(itemView) {
    var recyclerView: CoHostRecyclerView? = null
    var adapter: EmoteAdapter? = null
    lateinit var context: Context

    /**
     * Passes this holder to the data channel, the same object used as the owner when registering
     * in bind.
     */
    override fun recycle() {
            dataChannel?.VF2(this)
    }

    override fun bind(index: Int, data: Any) {
        this.context = itemView.context
        // If the view is missing, recyclerView stays null and every later call on it is skipped.
        recyclerView = (itemView.findViewById<View>(R.id.snd) as CoHostRecyclerView?).apply {
            this?.layoutManager = SSLinearLayoutManager(this@ReservedUserViewHolder.context).apply {
                this.orientation = RecyclerView.HORIZONTAL
            }
        }

        // A new adapter is created on each bind, replacing the previous one.
        adapter = EmoteAdapter().apply {
            registerFactory(ReservedUserItem::class.java, ListItemFactory(handler, this@ReservedUserViewHolder.index))
        }
        recyclerView?.adapter = adapter

        val ownerModel = data as ReservationModel
        // When this setting is on, the section uses a fixed 163dp height, no outer padding, and
        // custom padding on the inner list.
        if (MtMPPanelEnableSetting.getValue()) {
            itemView.setPaddingValues(0, 0, 0, 0)
            itemView.layoutParams.height = SystemUtil.px(DimenUtil.dp(163))
            recyclerView?.setPaddingValues(
            SystemUtil.px(DimenUtil.dp(4)), SystemUtil.px(DimenUtil.dp(16)),
            SystemUtil.px(DimenUtil.dp(8)), 0
            )
        }
        val reservedUsers = ownerModel.reservedUsers
        // For a null or empty reservation list, the new adapter keeps no items.
        if (reservedUsers != null && !reservedUsers.isEmpty()) {
            val list = ItemList3()
            for (reservedUser in reservedUsers) {
                list.add(ReservedUserItem(reservedUser))
            }
            adapter?.items = list
            adapter?.notifyDataSetChanged()
        }

        // Registers on every bind, with this holder as the owner.
        dataChannel?.YF2(RemoveReservationCardEvent::class.java, this) { event: RemoveReservationCardEvent ->
            removeReservedUser(event.userId)
        }
    }

    fun removeReservedUser(uid: Long?) {
        val originList = adapter?.items ?: return
        if (originList.size == 1) {
                val item = originList[0]
                val itemUid = (item as? ReservedUserItem)?.reservedUser?.user?.id
                // A uid that doesn't match the only card falls through, and nothing is removed.
                if (uid == itemUid) {
                        // The last reservation card is gone, so drop its section from the waiting list as well
                        val list = waitingAdapter?.items ?: return
                    for (i in 0 until list.size) {
                        val waitingItem = list[i]
                        // Removing twice at the same index drops the title and the entry that
                        // followed it; a title at 5 removes entries 5 and 6.
                        if (waitingItem is TitleItem2 && waitingItem.kind == 2) {
                                list.removeAt(i)
                                list.removeAt(i)
                                waitingAdapter?.submitItems(list)
                            notifyRangeRemovedAndShift(i, waitingAdapter, 2)
                            break
                        }
                    }
                    // Returns even when no matching title exists in the outer list.
                    return
                }
        }
        if (originList.size > 1) {
            for (i in 0 until originList.size) {
                val item = originList[i]
                // Only the first card whose user id matches is removed; an unmatched uid changes
                // nothing.
                if (item is ReservedUserItem && item.reservedUser.user?.id == uid) {
                    originList.removeAt(i)
                    adapter?.items = originList
                    notifyRangeRemovedAndShift(i, adapter, 1)
                    return
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun notifyRangeRemovedAndShift(index: Int, adapter: EmoteAdapter?, count: Int) {
            adapter?.notifyItemRangeRemoved(index, count)
            val ormItems = adapter?.items
            if (ormItems != null) {
                    // Entries after the removed range shift up and are rebound. With 5 items left
                    // and index 2, entries 2 to 4 are updated. Nothing is updated when the removal
                    // was at the end.
                    if (index != ormItems.size) {
                        adapter?.notifyItemRangeChanged(index, ormItems.size - index)
                    }
            }
        }
    }

}
