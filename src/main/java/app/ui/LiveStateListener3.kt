/*
 * Handles a room-state result for its LiveRoomCardHolder: a closed room is marked finished, its
 * preview is stopped and the finished view is shown, while failures are ignored.
 */
package app.ui

import com.bytedance.android.livesdk.live.model.FilterInfoData
import kotlin.jvm.internal.AwS100S0110000_14

class LiveStateListener3(
    val owner: LiveRoomCardHolder
) : LiveStateListener {

    override fun onResult(data: FilterInfoData, isOpen: Boolean) {
        if (isOpen.not()) {
            owner.isFinished = true
            owner.stopLive("liveEnd")
            owner.showFinishedState()
        }
        val model = owner.model
        // The model receives !isOpen, so true here means the room has ended.
        model?.withState(AwS100S0110000_14(model, !isOpen, 2))
    }

    override fun onFailed() {}
}
