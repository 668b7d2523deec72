/*
 * Relays a ProgressHost's player events onto EventBus2. On completion it also calls replay when
 * the host's seekInProgress flag is set.
 */
package app.ui

import kotlin.jvm.internal.AwS559S0100000_32

class PlaybackCallback10(private val controller: ProgressHost) : PlayListener {
    override fun onBuffering() {
    }

    override fun onPrepared() {
    }

    override fun onCompleted() {
        EventBus2.post(AwS559S0100000_32(controller, 217))
        if (controller.seekInProgress) {
            controller.replay("looper")
        }
    }

    override fun onProgress(code: Int, position: Long) {
        controller.engine.getCurrentPosition()
        // Only code 0 posts a progress event; the current-position read above has no effect on the
        // outcome.
        if (code != 0) {
            return
        }
        EventBus2.post(AwS559S0100000_32(controller, 218))
    }

    override fun onStopped() {
        EventBus2.post(AwS559S0100000_32(controller, 219))
    }
}
