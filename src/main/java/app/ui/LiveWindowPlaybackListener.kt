/*
 * Adapts LivePlaybackWindowManager to the MediaSource6 interface: visibility changes go to the
 * current window and the playback controller, and the status query is answered from the
 * controller, or false when there is none.
 */
package app.ui

import kotlin.jvm.internal.AwS131S0110000_18
import kotlin.jvm.internal.AwS545S0100000_18

class LiveWindowPlaybackListener(
    val window: LivePlaybackWindowManager
) : MediaSource6 {
    override fun setVisible(visible: Boolean) {
        PaymentLogger2.log(AwS131S0110000_18(window, visible, 3))

        window.currentWindow?.trackVisibilityChange(visible)
        window.playbackController?.setMuted(visible)
    }

    override fun isPlaying(): Boolean {
        PaymentLogger2.log(AwS545S0100000_18(window, 2821))
        val controller = window.playbackController
        return controller != null && controller.isMuted
    }
}
