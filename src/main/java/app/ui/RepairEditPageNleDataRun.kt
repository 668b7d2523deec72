package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * NLE data repair step: runs the optional import task, then the track config task,
 * and returns the track config task's result.
 */
suspend fun PublishModelProcessor.repairEditPageNleDataRun(
    scope: CoroutineScope,
) = run {
    TraceSection.begin("RepairEditPageNLEDataTask@6b47.run\$3")
    // Import must finish before track config starts. A null importService skips the import.
    importService?.launch(scope)?.await()
    val result = trackConfigService.launch(scope).await()
    TraceSection.end("RepairEditPageNLEDataTask@6b47.run\$3")
    result
}
