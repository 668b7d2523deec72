/*
 * Reacts to stream status codes for a game broadcast fragment by reading and changing that
 * fragment's fields. A status of 0 while the fragment is waiting for its stream to start finishes
 * start-up. A set of listed codes ends the live session, and one other code is passed to the
 * fragment's error handler. Any other code, including 0 when the fragment is not waiting, does
 * nothing.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.game.chatroom.ui.GameBroadcastFragment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch
import com.bytedance.bpea.basics.findCert
import kotlin.jvm.internal.AwS29S0001000_19

class GameStreamEventListener(val fragment: GameBroadcastFragment) : StatusCallback3 {
    override fun onStreamStatusChanged(state: Int, type: String, success: Boolean) {
        // The waiting flag stays set when the ping holder's status is not 2, so a later status of
        // 0 can still finish start-up.
        if (this.fragment.awaitingStreamStart && state == 0) {
            val pingHolder: PingHolder? = this.fragment.pingHolder
            if (isTrue(pingHolder?.status?.let { it == 2 })) {
                ServiceLocator26.getService(IBroadcastService::class.java).setGoLiveFullChainLogParams(3, this.fragment.dataChannel, 0)
                // Clearing the flag makes any later status of 0 skip this branch.
                this.fragment.awaitingStreamStart = false
                if (LiveHostWsMigrationSwitch.enableRiskMigration()) {
                    this.fragment.pingHolder?.stopPing()
                }
            }
        } else if (state == 30001 || state == 30003 || state == 50002 || state == 30003001) {
            // Sends the end report before endLive, using the fragment's start time, room id and
            // started flag; roomContinue falls back to 0 when the room config has no creator.
            ServiceLocator26.getService(IBroadcastService::class.java).reportStreamEndForApi(state, this.fragment.getStreamStartTime(), this.fragment.roomId, this.fragment.streamStarted, this.fragment.getRoomConfig().creator?.roomContinue ?: 0)
            LiveStateManager.dispatch(AwS29S0001000_19(state, 17))
            // The state code is passed on to endLive as well, so the end reason reaches it.
            this.fragment.endLive(1, findCert("bpea-413", 1476788483), state)
        } else if (state == 4003184) {
            this.fragment.handleStreamError()
        }
    }
}
