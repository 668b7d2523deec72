/*
 * Immutable snapshot of async tasks, split into completed, uncompleted and failed lists plus a
 * processing count, with every field defaulting to empty or zero.
 */
package app.ui

data class AsyncTasksState(
    val completedTasks: List<AsyncTaskItem> = emptyList(),
    val uncompletedTasks: List<AsyncTaskItem> = emptyList(),
    val failedTasks: List<AsyncTaskItem> = emptyList(),
    val numOfProcessingTasks: Int = 0
) {
    override fun toString(): String =
        "AsyncTasksStates(completedTasks=$completedTasks, uncompletedTasks=$uncompletedTasks, " +
            "failedTasks=$failedTasks, numOfProcessingTasks=$numOfProcessingTasks)"
}
