/*
 * Removes the given task from the shared creation task manager; with no manager, nothing happens.
 */
package app.ui

suspend fun openEditPageWithAiPlaygroundData(
    taskId: String
) {
    TraceSection.begin("AIPlaygroundNavigationService@311b.openEditPageWithAiPlaygroundData$4$1\$onEnd$1")
    CreationAsyncTaskManagerHolder.get()?.removeTask(taskId)
    TraceSection.end("AIPlaygroundNavigationService@311b.openEditPageWithAiPlaygroundData$4$1\$onEnd$1")
}
