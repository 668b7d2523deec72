/*
 * Writes a new progress value into an AutoPickFrameUploadTask's task info, inside a trace section.
 */
package app.ui

class AutoPickFrameProgressUpdate(
    private val task: AutoPickFrameUploadTask,
    private val progress: Int
) {
    suspend fun update() {
        TraceLog.beginSection("AutoPickFrameUploadTask@d4a9.updateProgress\$1")
        // Progress never moves backward: after 50, an update to 30 is ignored, but 50 or 60 is
        // applied.
        if (task.taskInfo.progress <= progress) {
            task.updateTaskInfo(task.taskInfo.copy(progress = progress))
        }
        TraceLog.endSection("AutoPickFrameUploadTask@d4a9.updateProgress\$1")
    }
}
