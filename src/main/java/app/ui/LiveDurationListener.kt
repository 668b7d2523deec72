/*
 * Flips LiveRoomState.isDurationActive on the two live duration events, doing nothing until the
 * room state is ready.
 */
package app.ui

object LiveDurationListener : EventCallback {
    override fun onEvent(eventName: String) {
        if (!LiveRoomState.getInstance().isReady) return

        if (eventName == "livesdk_live_duration") {
            LiveRoomState.getInstance().isDurationActive = false
        } else if (eventName == "livesdk_enter_room_duration") {
            LiveRoomState.getInstance().isDurationActive = true
        }
    }

}
