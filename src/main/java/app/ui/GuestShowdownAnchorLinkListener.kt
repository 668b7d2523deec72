/*
 * Relays link-mic change callbacks to the anchor view model. When either the linked users or the
 * link players change, it asks the view model to refresh its link-mic seats and ignores the map
 * and count it is given.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser

class GuestShowdownAnchorLinkListener(val viewModel: GuestShowdownAnchorViewModel) :
    LinkChangeCallback {

    override fun onLinkUsersChanged(users: LinkPlayerMap<LinkListUser?, LinkMessage?>, num: Int) {
        // The refresh is posted to the main thread rather than run in place, and the players
        // callback below does the same.
        CThreadUtils.runOnMainThread {
            viewModel.updateLinkMicSeats(true)
        }
    }

    override fun onLinkError(error: Throwable) {
    }

    override fun onLinkPlayersChanged(
        players: LinkPlayerMap<LinkPlayerInfo?, MultiLiveGuestInfoList?>,
        num: Int
    ) {
        CThreadUtils.runOnMainThread {
            viewModel.updateLinkMicSeats(true)
        }
    }
}
