/*
 * Forwards changes to the linked player list into MidLiveShowViewModel, skipping updates that do
 * not change who is on the list. The room owner is removed first, and the rest is compared
 * position by position against the view model's current players. Only a real change is posted to
 * the main thread.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.MidLiveShowViewModel
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

class PlayerListObserver(val viewModel: MidLiveShowViewModel) : ListObserverBase() {

    override fun onListChanged(playersMap: LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>, callbackAction: Int) {
        // The room is read from RoomSetting, or from RoomSettingB as a fallback; without a room
        // every player is kept.
        val players = playersMap.players.filter {
            val global = DataChannelGlobal.LLILLJJLI
            val room: Room? = global.cd0(RoomSetting::class.java) ?: global.cd0(RoomSettingB::class.java)
            room == null || it.mUser.id != room.ownerUserId //去除连麦列表中直播间主播的用户信息
        }
        val currentPlayers = viewModel.linkPlayers.value
        // Lists of equal size are unchanged only if the interact id and the user id match at every
        // index; a null current list always counts as a change.
        if (players.size == currentPlayers?.size && currentPlayers != null) {
            var unchanged = true
            for (index in 0 until players.size) {
                val player = ListProtector.get(players, index)
                val currentPlayer = ListProtector.get(currentPlayers, index)
                if (player.mInteractIdStr != currentPlayer.mInteractIdStr) {
                    unchanged = false
                    break
                }
                if (player.mUser?.id != currentPlayer.mUser?.id) {
                    unchanged = false
                    break
                }
            }
            if (unchanged) {
                return
            }
        }
        // The view model is updated on the main thread, whatever thread delivered the callback.
        runOnMainThread {
            viewModel.handleOnPlayersChanged(players)
        }
    }

    /**
     * Errors from the list source are ignored.
     */
    override fun onError(error: Throwable?) {}

}
