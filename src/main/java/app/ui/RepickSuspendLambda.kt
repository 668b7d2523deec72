/*
 * Shows the sheet state, runs the session's selection and passes its result to handleResult;
 * failures other than cancellation become an error state.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun AutoPickOrchestrator.repick(selector: AutoPickSession) {
    TraceLogger.begin("AutoPickOrchestrationComponent@b9ce.repick$1")
    ToolsLog.log(LogTag3.DEFAULT, "AutoPick-Orchestration", "[Repick] Starting suspend repick")
    stateStore.setState(AutoPickUiState.SheetStateShown)
    try {
        val uiState = selector.runSelection()
        handleResult(uiState, fromAsyncSelection = false)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error state.
        if (e is CancellationException) {
            throw e
        }
        ErrorLogHelper.logResult(LogTag3.DEFAULT, "AutoPick-Orchestration", "[Repick] Error during selection", e)
        // A null message falls back to Unknown error.
        stateStore.setState(AutoPickUiState.AutoPickError(e.message ?: "Unknown error", e))
    }
    TraceLogger.end("AutoPickOrchestrationComponent@b9ce.repick$1")
}
