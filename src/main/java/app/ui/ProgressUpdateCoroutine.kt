/*
 * Records a new progress value on the task inside a trace section.
 */
package app.ui

suspend fun AICreationMultiResourceUploadTask.updateProgressTraced(progress: Int) {
    TraceLogger.begin("AICreationMultiResourceUploadTask@a170.updateProgress\$1")
    // Progress here never moves backward: at 40, a value of 30 is ignored but 40 is rewritten.
    if (draftTask.progress <= progress) {
        val newTaskInfo = draftTask.copy(
            progress = progress
        )
        updateTaskInfoLocked(newTaskInfo)
    }
    TraceLogger.end("AICreationMultiResourceUploadTask@a170.updateProgress\$1")
}
