/*
 * Checks whether a lifecycle notification came from the expected owner. Kind 0 takes the owner
 * from a LifecycleCreatedEvent, and kind 1 uses the received object itself. If the owner's
 * identity hash, written as a decimal string, differs from expectedId, the consumer runs the
 * optional failure callback and then tells the manager to dispose its observers.
 */
package Y

import app.ui.BackgroundPlayManager
import common.Consumer2
import common.LifecycleCreatedEvent
import app.ui.TraceLogger

class BackgroundPlayConsumer(
    private val expectedId: String,
    private val failedRunnable: Runnable?,
    private val disposable: BackgroundPlayManager,
    private val kind: Int
) : Consumer2 {
    /**
     * Any kind other than 0 or 1 is ignored without tracing.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> handleCreated(o)
            1 -> handleStarted(o)
        }
    }

    private fun handleCreated(o: Any?) {
        TraceLogger.begin("BackgroundPlayManager@d502.observeAppEnterBackground\$createDisposable\$1")
        val msg = o as LifecycleCreatedEvent
        // For example, an owner whose identity hash is 1234 matches only when expectedId is
        // "1234", and any other owner triggers the failure path.
        if (System.identityHashCode(msg.owner).toString() != expectedId) {
            BackgroundPlayManager.logger.info("run failedRunnable in created")
            failedRunnable?.run()
            disposable.disposeObservers()
        }
        TraceLogger.end("BackgroundPlayManager@d502.observeAppEnterBackground\$createDisposable\$1")
    }

    private fun handleStarted(o: Any?) {
        TraceLogger.begin("BackgroundPlayManager@d502.observeAppEnterBackground\$startDisposable\$1")
        if (System.identityHashCode(o).toString() != expectedId) {
            BackgroundPlayManager.logger.info("run failedRunnable in started")
            // The callback runs before disposeObservers, and a null callback skips only this step.
            failedRunnable?.run()
            disposable.disposeObservers()
        }
        TraceLogger.end("BackgroundPlayManager@d502.observeAppEnterBackground\$startDisposable\$1")
    }
}
