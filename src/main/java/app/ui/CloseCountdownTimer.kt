/*
 * Counts toward closing on the main looper through a WeakHandler that posts a tick every 500 ms
 * and adds 500 to elapsedMs. When elapsedMs reaches closeDurationSeconds times 1000, it marks
 * itself completed and calls onComplete exactly once. stop cancels the queued tick but keeps
 * elapsedMs, so a later start resumes where it stopped. For example, 3 seconds completes on the
 * sixth tick. Once completed, start and stop do nothing, so the timer cannot be reused.
 */
package app.ui

import android.os.Looper
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler

class CloseCountdownTimer(
    val closeDurationSeconds: Long,
    val onComplete: () -> Unit,
) : RewardCountdown, WeakHandler.IHandler {

    val handler = WeakHandler(Looper.getMainLooper(), this)
    var started = false
    var completed = false
    var elapsedMs = 0L

    init {
        "init with closeDurationSeconds=$closeDurationSeconds"
    }

    override fun isCompleted(): Boolean = completed

    override fun start() {
        "start invoked, started=$started, completed=$completed, closeDurationSeconds=$closeDurationSeconds"
        if (started || completed) return
        started = true
        handler.removeMessages(MSG_TICK)
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL)
    }

    override fun stop() {
        "stop invoked, started=$started, completed=$completed, elapsedMs=$elapsedMs"
        // Only a running, incomplete timer can be stopped; elapsedMs is kept for resuming.
        if (!started || completed) return
        started = false
        handler.removeMessages(MSG_TICK)
    }

    override fun handleMsg(msg: Message?) {
        if (msg?.what != MSG_TICK) return

        elapsedMs += TICK_INTERVAL
        val remaining = (closeDurationSeconds * 1000 - elapsedMs).takeIf { it > 0 } ?: 0L
        "tick, elapsedMs=$elapsedMs, remainMs=$remaining"

        // With a duration of 0, completion comes on the first tick, 500 ms after start.
        if (elapsedMs >= closeDurationSeconds * 1000) {
            if (!completed) {
                completed = true
                started = false
                handler.removeMessages(MSG_TICK)
                onComplete()
            }
            return
        }

        // The tick is removed before being resent, so at most one stays queued.
        handler.removeMessages(MSG_TICK)
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL)
    }

    companion object {
        private const val MSG_TICK = 2001
        private const val TICK_INTERVAL = 500L
    }
}
