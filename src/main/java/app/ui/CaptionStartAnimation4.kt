/*
 * Waits 500 ms, calls animate(3, 0, 204), then alternates animate(3, 204, 0) and animate(3, 0,
 * 204) every 200 ms until the coroutine is cancelled.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CaptionStartAnimation4(animationDriver: AnimationDriver) {
    TraceLogger.begin("AICaptionLoadingView@e654.startAnimation$4")
    try {
        delay(500L)
        animationDriver.animate(3, 0, 204)
        delay(200L)
        while (true) {
            animationDriver.animate(3, 204, 0)
            delay(200L)
            animationDriver.animate(3, 0, 204)
            delay(200L)
        }
    } finally {
        // Reached only when cancellation interrupts a delay, which closes the trace.
        TraceLogger.end("AICaptionLoadingView@e654.startAnimation$4")
    }
}
