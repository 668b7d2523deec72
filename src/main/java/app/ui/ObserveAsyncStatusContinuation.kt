/*
 * Starts a coroutine in the handler's scope that maps the task's flow to its status strings and
 * collects them with AsyncStatusCollector, which may submit the task and cancel jobs.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal fun BaseAIGCHandler.observeAsyncStatus(
    taskId: String,
    width: Int,
    height: Int,
    panelName: String,
    input: CommonParentTaskInput,
    source: Source,
) = coroutineScope.launch {
    TraceSection.begin("BaseAIGCHandler@68c9.observeAsyncStatus\$1")
    val collector = AsyncStatusCollector<String>(
        this@observeAsyncStatus,
        taskId,
        width,
        height,
        panelName,
        input,
        source
    )
    // With no manager or no flow, nothing is collected and the trace ends at once; otherwise
    // collect suspends until the flow completes.
    AsyncTaskManagerHolder.getManager()?.getTaskFlow(taskId)
        ?.map {
            it.status
        }?.wrapFlow()?.collect(collector)
    TraceSection.end("BaseAIGCHandler@68c9.observeAsyncStatus\$1")
}
