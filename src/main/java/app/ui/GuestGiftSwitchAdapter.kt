/*
 * Holds the recipients chosen in the gift-target dialog and acts on them. updateList copies the
 * new choice into displayList. It then, when asked, closes the dialog and sends the gift, caches a
 * single choice per room, and finally refreshes the list.
 */
package app.ui

import android.util.ArrayMap
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class GuestGiftSwitchAdapter(
    val dialog: MultiGuestGiftSwitchTargetDialog,
    val anchorUser: User?,
    val recipients: List<LinkListUser>,
    val dataChannel: DataChannel?,
    val cacheEnabled: Boolean,
    val giftSource:String?,
    var onSent: (() -> Unit)?
) : EmoteAdapter() {
    /**
     * Index of the anchor in recipients, or 0 when absent; for an anchor in third place it is 2.
     */
    var initialIndex: Int = recipients.indexOfFirst {it.user?.id == anchorUser?.id}.takeIf { it != -1 }?:0
    /**
     * Read by GuestGiftRecipientAdapter to mark selected rows.
     */
    val displayList = mutableListOf<LinkListUser>()

    /**
     * Uses the list passed in, which shadows the property. If the first entry has no user, nothing
     * is sent and onSent is not called.
     */
    fun sendGiftToAll(displayList: List<LinkListUser>) {
        val targetUser = displayList.firstOrNull() ?: return
        targetUser.user ?: return
        // Several entries give a multi-user state; one entry gives a state for that single user.
        val sendGiftEvent = if (displayList.size > 1)
            GiftPanelState(displayList.extractUsers())
        else
            GiftPanelState(displayList.extractUsers().firstOrNull())
        val giftId = dialog.lastRequestId
        Logger.i("send_gift_to_all","getCurrentSelectGiftId = $giftId")
        // Carries dialog.lastRequestId, or 0 when it is null.
        sendGiftEvent.roomId = giftId ?: 0L
        sendGiftEvent.giftSource = giftSource
        sendGiftEvent.isEmpty = true
        // Runs before the event is put on the data channel.
        onSent?.invoke()
        dataChannel?.put(SendGiftEvent::class.java, sendGiftEvent)
    }

    fun cacheRoomUser(displayList: List<LinkListUser>) {
        // Skipped when caching is off or more than one recipient is chosen. Otherwise it maps the
        // current room id to the chosen user id in guestTimeMap.
        if (!cacheEnabled || displayList.size > 1) return
        val targetUser = displayList.firstOrNull() ?: return
        val roomId = (dataChannel?.get(RoomChannel::class.java) as Room?)?.id ?: return
        val guestDataHolder = ScopedInjector.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
        targetUser.user?.id?.let { userId ->
            guestDataHolder?.let {
                (it.guestTimeMap as ArrayMap<Long, Long>).put(roomId, userId)
            }
        }
    }

    fun updateList(list: List<LinkListUser>, skipNotify: Boolean, dismissDialog: Boolean) {
        // Copied rather than aliased, so later changes to the caller's list do not affect the
        // rows.
        displayList.clear()
        displayList.addAll(list)
        if (dismissDialog) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            sendGiftToAll(list)
        }
        cacheRoomUser(list)
        // skipNotify lets the caller avoid a full rebind.
        if (!skipNotify) {
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Entries without a user are dropped, so the result can be shorter than the list.
         */
        fun List<LinkListUser>.extractUsers() = mapNotNull { it.user }
    }
}
