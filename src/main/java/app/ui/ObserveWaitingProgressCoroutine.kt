/*
 * Observes a creation's task flow and feeds each emission to a waiting-progress action built from
 * the component and the given stage string. collectLatest drops an unfinished handler whenever a
 * newer value arrives.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import kotlinx.coroutines.flow.collectLatest

private suspend fun observeWaitingProgressCoroutine(manager: ICreationAsyncTaskManager, creationId: String, component: AutoPickLoadingComponent, stage: String) {
    TraceLogger.begin("AutoPickLoadingComponent@6ba2.observeChildForWaitingProgress$1")
    val flow = manager.observeTask(creationId)
    flow.collectLatest(WaitingProgressAction(component, stage))
    // Reached only once the flow completes.
    TraceLogger.end("AutoPickLoadingComponent@6ba2.observeChildForWaitingProgress$1")
}
