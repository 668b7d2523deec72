/*
 * Raises a dialog's progress by one per step, from current up to min(99, target), pausing 50 ×
 * progressStep ms between steps but at least 5; e.g. 0.5 gives 25 ms and 0.05 gives 5.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProgressSimulator constructor(
    private val target: Int,
    private val current: Int,
    private val progressStep: Float,
    private val dialog: LoadingProgressHUD
) {
    suspend fun simulate(scope: CoroutineScope) {
        val safeTarget = minOf(99, target)
        var value = current
        while (scope.isActive) {
            val delayMs = (50 * progressStep).toLong().coerceAtLeast(5)
            if (value >= safeTarget) {
                // Reaching the cap cancels the whole scope that was passed in, not just this loop.
                scope.cancel()
                break
            }
            value++
            dialog.setProgress(value.toFloat(), false)
            delay(delayMs)
        }
    }
}
