/*
 * Holds progress in a StateFlow and animates it one integer at a time with suspending delays;
 * progressState is the same flow instance. cancelJobs cancels and clears both stored jobs, which
 * animate itself never sets.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressAnimator(private val scope: LifecycleCoroutineScope) : BaseAnimator() {
    private var job: Job? = null
    private var pendingJob: Job? = null
    val progressFlow = MutableStateFlow(0)
    val progressState = progressFlow

    fun cancelJobs() {
        job?.cancel()
        pendingJob?.cancel()
        job = null
        pendingJob = null
    }

    suspend fun animate(
        startProgress: Int,
        endProgress: Int,
        duration: Long
    ) {
        progressFlow.value = startProgress

        // A non-positive duration jumps straight to the end value.
        if (duration <= 0) {
            progressFlow.value = endProgress
            return
        }

        val progressDelta = endProgress - startProgress
        // If end does not exceed start, the value stays at startProgress.
        if (progressDelta <= 0) return

        // For example, duration 2 over 40→70 gives 2000 / 30 = 66 per step, truncated by integer
        // division.
        val delayPerStep = duration * 1000 / progressDelta

        // Animate step by step
        for (i in (startProgress + 1)..endProgress) {
            delay(delayPerStep)
            progressFlow.value = i
        }
    }

}
