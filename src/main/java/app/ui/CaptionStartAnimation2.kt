/*
 * Waits 1000 ms, calls animate(1, 204, 0), then alternates animate(1, 0, 204) and animate(1, 204,
 * 0) every 200 ms until the coroutine is cancelled.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CaptionStartAnimation2(animationDriver: AnimationDriver) {
    TraceLogger.begin("AICaptionLoadingView@e654.startAnimation$2")
    try {
        delay(1000L)
        animationDriver.animate(1, 204, 0)
        delay(200L)
        while (true) {
            animationDriver.animate(1, 0, 204)
            delay(200L)
            animationDriver.animate(1, 204, 0)
            delay(200L)
        }
    } finally {
        // Runs when cancellation interrupts a delay, so the trace still closes.
        TraceLogger.end("AICaptionLoadingView@e654.startAnimation$2")
    }
}
