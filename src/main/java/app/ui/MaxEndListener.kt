/*
 * On player event 0, posts a main-thread task carrying this listener, the play time and the
 * progress panel.
 */
package app.ui

import kotlin.jvm.internal.AwS47S0200100_32

class MaxEndListener(
    val progressPanel: ProgressPanel
) : RetouchSeekListener {

    val maxTargetEnd: Long
    var lastTime: Long = 0L

    override fun onPlayerEvent(event: Int, playTime: Long) {
        if (event != 0) return

        MainThreadRunner.postOnMainThreadLater(0L,
            AwS47S0200100_32(this, playTime, progressPanel, 1))
    }

    init {
        val playerComponent = progressPanel.getPlayerComponent()
        val sessionHolder = playerComponent?.getSessionHolder()
        // Read once at construction, and 0 when there is no player component, session holder or
        // model.
        maxTargetEnd = playerComponent?.let { sessionHolder?.getModel()?.maxTargetEnd } ?: 0L
    }
}
