/*
 * Restores the given tasks, groups them by creation id, hands each group to the loader, then
 * observes only the groups whose id is not excluded.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

suspend fun restoreDraftLoaderJob(
    manager: ICreationAsyncTaskManager,
    taskIds: List<String>,
    loader: DraftAsyncTaskViewModel,
    callback: DraftCallback3,
    excludedKeys: Set<String>,
) {
    manager.restoreTasks("DraftViewModel", taskIds)
    val grouped = manager.queryTasks(taskIds).groupBy { it.creationId }
    // Every group runs, excluded ones included; the exclusion only limits which ids are observed.
    val mapped = grouped.mapValues { (key, value) -> loader.runTasksForDraft(key, value, callback) }
    val filtered = mapped.filterKeys { it !in excludedKeys }
    loader.observeTasksForDrafts(filtered.keys.toList(), callback)
}
