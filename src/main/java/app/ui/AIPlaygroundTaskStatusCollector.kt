/*
 * Asks the async task manager to wait on this one task id under a fixed caller tag, then collects
 * that task's status flow into a TaskStatusCollector bound to the component, model and id. The end
 * trace marker is reached only after collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.creative.model.CreativeModel

import java.util.Collections

private suspend fun observeTaskStatus(taskId: String, component: AIPlaygroundLoadingComponent, creativeModel: CreativeModel) {
    TraceLogger.begin("AIPlaygroundLoadingComponent@75a3.observeTaskStatus\$1")
    val aIAsyncTaskmanager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.get()

    val taskIdList = Collections.singletonList(taskId)
    if (aIAsyncTaskmanager != null) {
        aIAsyncTaskmanager.waitForTask("AIPlaygroundLoadingComponent", taskIdList)
    }
    // The provider is queried again; if it returns null or has no flow for the id, nothing is
    // collected and only the trace closes.
    val aIAsyncTaskmanager2: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.get()
    if (aIAsyncTaskmanager2 != null) {
        val taskFlow = aIAsyncTaskmanager2.getTaskFlow(taskId)
        if (taskFlow != null) {
            taskFlow.collect(TaskStatusCollector(component, creativeModel, taskId))
        }
    }
    TraceLogger.end("AIPlaygroundLoadingComponent@75a3.observeTaskStatus\$1")
    return
}
