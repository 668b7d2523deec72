/*
 * Advances progressAnimator.progress one step per intervalMs up to 10, starting from the step that
 * totalSeconds has already reached.
 */
package app.ui

class PreparingStageCountDownContinuation(
    private val totalSeconds: Long,
    private val remainingSeconds: Long,
    private val progressAnimator: ProgressAnimator,
) {
    suspend fun run() {
        val totalTimeMs = totalSeconds * 1000
        // Ten progress steps; a step that isn't positive falls back to 500 ms
        val intervalMs = ((remainingSeconds.takeIf { it > 0 }?.times(1000) ?: (500L * 10)) / 10).takeIf { it > 0 } ?: 500L

        // If totalSeconds already covers all ten steps, progress jumps straight to 10.
        if (totalTimeMs >= intervalMs * 10) {
            progressAnimator.progress.value = 10
            return
        }

        // With remainingSeconds 5, intervalMs is 500. With totalSeconds 1, the step is 1000/500+1
        // = 3, followed by a 500 ms wait.
        var lastProgress = (totalTimeMs / intervalMs).toInt() + 1
        progressAnimator.progress.value = lastProgress

        val remainingFromCurrent = lastProgress * intervalMs - totalTimeMs
        if (remainingFromCurrent > 0) {
            DelayHelper2.delay(remainingFromCurrent)
        }

        // If step 10 was set above, nothing remains to do.
        if (++lastProgress > 10) return
        while (true) {
            progressAnimator.progress.value = lastProgress
            DelayHelper2.delay(intervalMs)
            if (lastProgress == 10) break
            lastProgress++
        }
    }
}
