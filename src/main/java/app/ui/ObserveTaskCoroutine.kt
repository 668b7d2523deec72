/*
 * Routes one task update for the component. The first time under the template-consume source, it
 * switches to observing child tasks. Otherwise it hands the task list to handleTaskList.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

private suspend fun observeTaskCoroutine(component: AutoPickLoadingComponent, submitted: kotlin.jvm.internal.Ref.BooleanRef, manager: ICreationAsyncTaskManager, creationId: String, taskInfoList: List<*>) {
    TraceLogger.begin("AutoPickLoadingComponent@6ba2.observeTask$2")
    val params = component.loadingParams
    // submitted is a shared flag, so child observation starts only once per flag. Null params or
    // any other source always take the else branch.
    if (params?.source == "template_consume_loading_source" && !submitted.element) {
        submitted.element = true
        component.observeChildTasks(manager, creationId)
    } else {
        component.handleTaskList(taskInfoList, manager)
    }
    TraceLogger.end("AutoPickLoadingComponent@6ba2.observeTask$2")
}
