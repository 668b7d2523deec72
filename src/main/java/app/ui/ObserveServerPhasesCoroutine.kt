/*
 * Observes a creation's task flow and passes each emission to a server-phases action bound to the
 * component. With collectLatest, only the newest value's handling runs to completion.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import kotlinx.coroutines.flow.collectLatest

private suspend fun observeServerPhasesCoroutine(manager: ICreationAsyncTaskManager, creationId: String, component: AutoPickLoadingComponent) {
    TraceLogger.begin("AutoPickLoadingComponent@6ba2.observeChildForServerPhases$1")
    val flow = manager.observeTask(creationId)
    flow.collectLatest(ServerPhasesAction(component))
    // Reached only once the flow completes.
    TraceLogger.end("AutoPickLoadingComponent@6ba2.observeChildForServerPhases$1")
}
