/*
 * Runs one cover request, removes it from CoverSaver's pending map (keyed by owner, then task
 * key), stores the run result in isReady, and then publishes the request.
 */
package app.ui

class NextCoverTaskRunner(
    private val request: CoverRequest,
    private val ownerId: String,
    private val taskKey: String
) {
    suspend fun run() {
        TraceHelper.begin("CoverCreationManager@555f.triggerNextCoverTask${'$'}1")
        val runInstance = request.run()
        // The request is removed only after run returns, so it stays listed as pending while it
        // runs, and a missing owner or key is skipped.
        CoverSaver.pendingTasks[ownerId]?.get(taskKey)?.remove(request)
        // Drop the task key once its list of pending requests is gone or empty
        val set = CoverSaver.pendingTasks[ownerId]?.get(taskKey)
        if (set == null || set.isEmpty()) {
            CoverSaver.pendingTasks[ownerId]?.remove(taskKey)
        }
        request.isReady = runInstance

        // When the flag is true the request goes out on taskFlow; otherwise it is posted to
        // taskLiveData.
        if (CoverFlowConfig.enabled.value as Boolean) {
            CoverSaver.taskFlow.emit(request)
        } else {
            CoverSaver.taskLiveData.postValue(request)
        }
        CoverSaver.cleanUp(ownerId, taskKey)
        TraceHelper.end("CoverCreationManager@555f.triggerNextCoverTask${'$'}1")
    }
}
