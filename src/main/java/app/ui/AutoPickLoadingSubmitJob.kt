/*
 * Waits on one task through the shared creation task manager, tagged AutoPick-Loading, then hands
 * the manager and id to observeTask.
 */
package app.ui

suspend fun AutoPickLoadingComponent.submitOrRestore(taskId: String) {
    TraceSection.begin("AutoPickLoadingComponent@6ba2.submitOrRestore$1")
    val manager = CreationAsyncTaskManagerHolder.get()
    // No manager: log an error, close the trace, and skip awaiting and observing.
    if (manager == null) {
        ErrorLogger.logResult(
            LogChannel.ERROR,
            "AutoPick-Loading",
            "CreationAsyncTaskManager is null",
            null
        )
        TraceSection.end("AutoPickLoadingComponent@6ba2.submitOrRestore$1")
        return
    }

    manager.awaitTasks("AutoPick-Loading", listOf(taskId))
    observeTask(manager, taskId)
    TraceSection.end("AutoPickLoadingComponent@6ba2.submitOrRestore$1")
}
