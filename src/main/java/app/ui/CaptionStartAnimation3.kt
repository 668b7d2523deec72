/*
 * Waits 300 ms, calls animate(2, 0, 255), then alternates animate(2, 255, 0) and animate(2, 0,
 * 255) every 200 ms until the coroutine is cancelled.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CaptionStartAnimation3(animationDriver: AnimationDriver) {
    TraceLogger.begin("AICaptionLoadingView@e654.startAnimation$3")
    try {
        delay(300L)
        animationDriver.animate(2, 0, 255)
        delay(200L)
        while (true) {
            animationDriver.animate(2, 255, 0)
            delay(200L)
            animationDriver.animate(2, 0, 255)
            delay(200L)
        }
    } finally {
        // Reached only through cancellation, because the loop never exits normally.
        TraceLogger.end("AICaptionLoadingView@e654.startAnimation$3")
    }
}
