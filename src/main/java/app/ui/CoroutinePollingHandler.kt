/*
 * Runs a repeating poll on a coroutine scope built from a fresh job and the IO dispatcher. Each
 * pass of the loop waits a fixed delay, then calls the supplied action. startPolling checks the
 * stored job and a numeric setting before launching, and keeps the new job so that later calls can
 * see it.
 */
package app.ui

class CoroutinePollingHandler(val pollAction: () -> Unit) {
    val scope: CoroutineScope = CoroutineScopeFactory2.create(
        JobFactory.get() + CoroutineDispatchers.io
    )
    var job: Job? = null

    fun startPolling() {
        val currentJob = job
        // An active job means a loop is already running, so a second call returns without
        // launching another.
        if (currentJob != null && currentJob.isActive) {
            return
        }
        val setting = SettingsManager2.primaryProvider
            .getInt(31744, 0, "im_read_state_optimisation", true)
        // A setting of 2 turns polling off.
        if (setting == 2) {
            return
        }
        job = CoroutineLauncher6.launch(scope) {
            TraceSection.begin("CoroutinePollingHandler@3f9a.startPolling\$1")
            // The loop ends only once the scope is no longer active; the action runs after each
            // delay, so the first call comes one full delay after launch.
            while (CoroutineScopeFactory2.isActive(this)) {
                DelayHelper2.delay(ChatListConstants.DELAY_MILLIS)
                pollAction()
            }
            TraceSection.end("CoroutinePollingHandler@3f9a.startPolling\$1")
        }
    }
}
