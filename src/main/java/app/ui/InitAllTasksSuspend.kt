package app.ui

import Y.EditorFlowCollector
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

/**
 * Initializes the tasks for the given key and then collects their updates
 * from the async task manager's flow.
 */
internal class InitAllTasksSuspend(
    private val key: String,
    private val model: AsyncTasksPanelViewModel,
) {
    suspend fun run() {
        TraceSection.begin("AsyncTasksPanelViewModel@55ad.initAllTasksFromFlow\$1")
        // The manager is looked up separately for init and observe, and either step is skipped if
        // it is null.
        AsyncTaskManagerHolder.getManager()?.initTasks(
            "AsyncTaskViewModel",
            listOf(key)
        )
        // collect suspends until the flow completes, so the trace end below is reached only after
        // collection finishes.
        AsyncTaskManagerHolder.getManager()?.observeTasks(key)?.let { flow ->
            MappedTaskFlow(flow, model, 1).collect(
                EditorFlowCollector(
                    model,
                    6
                )
            )
        }
        TraceSection.end("AsyncTasksPanelViewModel@55ad.initAllTasksFromFlow\$1")
    }
}
