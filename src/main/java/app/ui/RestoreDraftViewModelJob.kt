/*
 * Restores the given tasks, groups them by creation id and drops excluded ids, then records and
 * filters each remaining group before observing those ids on the model.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel

suspend fun restoreDraftViewModelJob(
    manager: ICreationAsyncTaskManager,
    taskIds: List<String>,
    model: DraftViewModel,
    excludedKeys: Set<String>,
) {
    manager.restoreTasks("DraftViewModel", taskIds)
    val grouped = manager.queryTasks(taskIds).groupBy { it.creationId }
    val filtered = grouped.filterKeys { it !in excludedKeys }
    filtered.forEach { (key, value) ->
        GlobalAsyncTaskHandler.appendResults("DraftViewModel", value.map { it.taskId })
        model.filterAsyncTasks(key, value)
    }
    model.observeAsyncTasks(filtered.keys.toList())
}
