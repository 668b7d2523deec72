/*
 * Waits for the first value of the save flow transformed with this request and 1, then hands the
 * copy continuation to the IO dispatcher.
 */
package app.ui

internal suspend fun CoroutineContextHolder.copyCoverFromPath(request: CoverRequest, callback: (Boolean) -> Unit) {
    TraceLogger.begin("CoverCreationManager@555f.copyCoverFromPath$1")
    TransformingFlow2(CoverCreationManager.saveFlow, request, 1).awaitFirst()
    CoroutineLauncher6.runIn(
            IoDispatcher,
            CopyCoverFromPathContinuation(request, null, callback)
        )
    TraceLogger.end("CoverCreationManager@555f.copyCoverFromPath$1")
}
