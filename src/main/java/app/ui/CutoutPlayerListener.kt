/*
 * Reacts only to player event 0, posting a main-thread task that carries the panel and the
 * reported play time.
 */
package app.ui

import kotlin.jvm.internal.AwS83S0100100_32

class CutoutPlayerListener(
    val panel: CutoutPanel3
) : RetouchSeekListener {
    override fun onPlayerEvent(event: Int, playTime: Long) {
        if (event != 0) return

        MainThreadRunner.postOnMainThreadLater(0L,
            AwS83S0100100_32(panel, playTime, 1))
    }
}
