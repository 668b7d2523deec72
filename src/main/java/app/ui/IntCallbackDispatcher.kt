/*
 * Routes a position callback to one of seven actions, chosen by the kind fixed at construction.
 * Each action casts target to the type it expects, so a target of another type fails with a
 * ClassCastException only when the callback fires. No action reads the position argument, and a
 * kind outside 0 to 6 does nothing.
 */
package app.ui

import app.lambda.PendingRunnable
import kotlin.jvm.internal.AwS559S0100000_32

class IntCallbackDispatcher(var target: Any, val kind: Int) : PositionListener {

    override fun onPosition(position: Int) {
        when (kind) {
            0 -> runPendingCallbackZero(this, position)
            1 -> postZeroDelayedFunction(this, position)
            2 -> runPendingCallbackTwo(this, position)
            3 -> postDelayedRunnable(this, position)
            4 -> runRunnable(this, position)
            5 -> pausePlayer(this, position)
            6 -> pausePlayerFromHolder(this, position)
        }
    }

    private fun runPendingCallbackZero(dispatcher: IntCallbackDispatcher, position: Int) {
        (dispatcher.target as CutoutPanelPresenter).initPlayer()
    }

    private fun postZeroDelayedFunction(dispatcher: IntCallbackDispatcher, position: Int) {
        MainThreadRunner.postOnMainThread(0L, AwS559S0100000_32(dispatcher.target as () -> Unit, 588))
    }

    private fun runPendingCallbackTwo(dispatcher: IntCallbackDispatcher, position: Int) {
        (dispatcher.target as CutoutPanel).initPanel()
    }

    private fun postDelayedRunnable(dispatcher: IntCallbackDispatcher, position: Int) {
        MainThreadHelper.postDelayed(16L, PendingRunnable(dispatcher.target as CropFragment2, 121))
    }

    private fun runRunnable(dispatcher: IntCallbackDispatcher, position: Int) {
        (dispatcher.target as java.lang.Runnable).run()
    }

    /**
     * Passes false, so this clears the player's paused state rather than setting it.
     */
    private fun pausePlayer(dispatcher: IntCallbackDispatcher, position: Int) {
        (dispatcher.target as Player2).setPaused(false)
    }

    /**
     * The safe calls make this a no-op when the panel returns no session or the session returns no
     * player.
     */
    private fun pausePlayerFromHolder(dispatcher: IntCallbackDispatcher, position: Int) {
        (dispatcher.target as ProgressPanel).getEditorSession()?.getPlayer()?.setPaused(false)
    }
}
