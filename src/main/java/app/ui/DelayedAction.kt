/*
 * Runs action on each TickScheduler tick where condition holds, and stops after the first run when
 * singleShot is set.
 */
package app.ui

class DelayedAction(
    private val condition: () -> Boolean,
    private val action: () -> Unit,
    private val singleShot: Boolean
) {
    private var isScheduled: Boolean = false
    private val tickRunnable: () -> Unit = {
        if (condition()) {
            action()
            if (singleShot) {
                cancel()
            }
        }
    }

    fun schedule() {
        if (!TickScheduler.isDisabled()) {
            // isScheduled keeps the callback registered at most once, and cancel does nothing
            // unless it is registered.
            if (!isScheduled) {
                isScheduled = true
                TickScheduler.addCallback(tickRunnable)
            }
        }
    }

    fun cancel() {
        if (isScheduled) {
            isScheduled = false
            TickScheduler.removeCallback(tickRunnable)
        }
    }
}
