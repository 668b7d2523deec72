/*
 * Returns the next SeekPosition from the seek bar channel within a scope owned by this call.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

class MouseWheelWaitNextDelta(private val seek: SeekBarController) {
    suspend fun waitNextScrollDelta(): SeekPosition {
        return coroutineScope { MouseWheelBusyReceiver(seek.channel).receive(this) }
    }
}
