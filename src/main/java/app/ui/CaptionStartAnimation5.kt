/*
 * Waits 500 ms, calls animate(4, 0, 204), then alternates animate(4, 204, 0) and animate(4, 0,
 * 204) every 200 ms until the coroutine is cancelled.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CaptionStartAnimation5(animationDriver: AnimationDriver) {
    TraceLogger.begin("AICaptionLoadingView@e654.startAnimation$5")
    try {
        delay(500L)
        animationDriver.animate(4, 0, 204)
        delay(200L)
        while (true) {
            animationDriver.animate(4, 204, 0)
            delay(200L)
            animationDriver.animate(4, 0, 204)
            delay(200L)
        }
    } finally {
        // Reached only through cancellation, because the loop never exits normally.
        TraceLogger.end("AICaptionLoadingView@e654.startAnimation$5")
    }
}
