/*
 * Mirrors the cover copy path but transforms the save flow with 0, so only the continuation and
 * that argument differ.
 */
package app.ui

internal suspend fun CoroutineContextHolder.saveNewCover(request: CoverRequest, callback: (Boolean) -> Unit) {
    TraceLogger.begin("CoverCreationManager@555f.saveNewCover$1")
    TransformingFlow2(
            CoverCreationManager.saveFlow,
            request,
            0
        ).awaitFirst()
    CoroutineLauncher6.runIn(
            IoDispatcher,
            SaveNewCoverContinuation(request, null, callback)
        )
    TraceLogger.end("CoverCreationManager@555f.saveNewCover$1")
}
