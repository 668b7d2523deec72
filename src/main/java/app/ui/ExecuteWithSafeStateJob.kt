/*
 * Waits for an optional delay, then checks the scene's state once and runs the action at most
 * once, all inside a trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle

class ExecuteWithSafeStateJob(
    private val `$delay`: Long,
    private val `this$0`: SimplifyPermissionFirstAuthorizationUIPanelSceneV2,
    private val `$action`: () -> Unit
) {
    suspend fun run() {
        TraceLogger.beginSection("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.executeWithSafeState$1")
        // A zero or negative delay skips the suspension, so the checks run at once.
        if (`$delay` > 0L) {
            DelayHelper2.delay(`$delay`)
        }

        // Only run the action while the scene has a view, is started and its activity is alive
        if (`this$0`.view != null) {
            var isAlive = false
            // A null activity counts as neither destroyed nor finishing, so only the lifecycle
            // state then decides.
            if (`this$0`.activity?.isDestroyed != true) {
                val lifecycle: Lifecycle = `this$0`.lifecycle
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    isAlive = true
                }
            }

            if (isAlive && `this$0`.activity?.isFinishing != true) {
                `$action`.invoke()
            }
        }

        TraceLogger.endSection("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.executeWithSafeState$1")
    }
}
