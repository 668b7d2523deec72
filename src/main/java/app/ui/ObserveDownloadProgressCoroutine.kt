/*
 * Observes a creation's task flow and hands each emission to a download-progress action bound to
 * the component. collectLatest cancels a still-running handler when a newer value arrives.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import kotlinx.coroutines.flow.collectLatest

private suspend fun observeDownloadProgressCoroutine(manager: ICreationAsyncTaskManager, creationId: String, component: AutoPickLoadingComponent) {
    TraceLogger.begin("AutoPickLoadingComponent@6ba2.observeChildForDownloadProgress$1")
    val downloadProgressFlow = manager.observeTask(creationId)
    downloadProgressFlow.collectLatest(DownloadProgressAction(component))
    // Reached only after the observed flow completes.
    TraceLogger.end("AutoPickLoadingComponent@6ba2.observeChildForDownloadProgress$1")
}
