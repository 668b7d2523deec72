/*
 * Holds process-wide drawer state and decides whether the game drawer entrance applies.
 */
package app.ui

import Y.ARunnableS72S0200000_6
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

object GameDrawerHelper {
    var drawerTask: ARunnableS72S0200000_6? = null
    var dataChannel: DataChannel? = null
    var room: Room? = null

    /**
     * Because && short-circuits, checkGameScene, and with it the refresh of room, runs only when
     * the experiment is on.
     */
    fun isGameEntrance(): Boolean = LiveDrawerFollowSetting.isGameEntranceExp() && checkGameScene()

    // Refreshes the cached room and checks whether its skin marks a game drawer scene
    fun checkGameScene(): Boolean {
        // room is overwritten on every check and becomes null when dataChannel is unset or carries
        // no room.
        room = dataChannel?.get(RoomChannel::class.java) as Room?
        val scene = room?.skin?.scene
        return "game_drawer_is_game" == scene
    }
}
