/*
 * Runnable that runs a queued action, then records the flush time in its manager if the flush was
 * forced, or if the interval has passed and canFlush allows it.
 */
package app.ui

import android.os.SystemClock

internal class PersistentQueueFlushTask(
    val action: () -> Unit,
    val force: Boolean,
    val manager: PersistentQueueFlushManager
) : Runnable {
    override fun run() {
        flushNow()
    }

    fun flushNow() {
        try {
            // The action runs first, so a throwing action skips the timestamp update. With an
            // interval of 5000, a last flush at 10000 and now at 14000, nothing is recorded unless
            // force is set.
            action()
            val now = SystemClock.elapsedRealtime()
            val shouldUpdate = force || (now - manager.lastFlushTime >= manager.intervalMillis)
            if (shouldUpdate && manager.canFlush()) {
                manager.lastFlushTime = now
            }
        } catch (t: Throwable) {
            // failures of the queued action are swallowed
        }
    }
}
