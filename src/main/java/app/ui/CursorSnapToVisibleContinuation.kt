package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

internal suspend fun CursorAnimationState.snapToVisibleAndAnimate(
    oldJob: Job?
) {
    try {
        // Wait for the previous job, then make the cursor visible
        // directly before it starts blinking.
        oldJob?.join()
        cursorAlpha = 1f
        if (enabled) {
            delay(500L)
        } else {
            // When disabled, the cursor stays visible until cancelled.
            awaitCancellation()
        }

        while (true) {
            cursorAlpha = 0f
            delay(500L)
            cursorAlpha = 1f
            delay(500L)
        }
    } finally {
        // Runs on cancellation, so a stopped cursor ends hidden.
        cursorAlpha = 0f
    }
}
