/*
 * Runs the block on the background dispatcher through the inner traced wrapper, with an outer
 * trace section also covering the dispatcher switch.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun CaptionLoadingOuterCoroutine(block: suspend () -> Any?): Any? {
    TraceSection.begin("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates\$response\$1")
    val response = withContext(Dispatchers2.backgroundDispatcher) {
        CaptionLoadingInnerCoroutine(block)
    }
    TraceSection.end("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates\$response\$1")
    return response
}
