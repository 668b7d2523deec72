/*
 * Suspends for delayMillis milliseconds, then runs the runnable between paired begin and end trace
 * markers.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun GiftRenderAsyncIoCoroutine(
    delayMillis: Long,
    runnable: Runnable
) {
    TraceLogger.begin("GiftRenderUtils@1ec1.executeAsyncIOTask$1")
    delay(delayMillis)
    runnable.run()
    TraceLogger.end("GiftRenderUtils@1ec1.executeAsyncIOTask$1")
}
