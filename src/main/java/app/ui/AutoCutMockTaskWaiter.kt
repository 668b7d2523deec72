/*
 * Wraps the task flow under the root parent id with the mock task id and suspends until the
 * observer accepts an update.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

internal suspend fun autoCutMockTaskWaiter(
    taskManager: ICreationAsyncTaskManager,
    rootParentTaskId: String,
    mockTaskId: String
): Any? = FilteredFlowWrapper(mockTaskId, taskManager.observeTasks(rootParentTaskId))
    .awaitFirst { taskInfo -> autoCutMockTaskObserver(taskInfo) }
