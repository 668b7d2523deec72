/*
 * Applies an upload progress value to the task inside trace markers.
 */
package app.ui

class ImageUploadTaskUpdateProgressCoroutine(private val task: ImageUploadTask, private val progress: Int) {
    suspend operator fun invoke() {
        TraceLogger.begin("ImageUploadTask@5f84.updateProgress$1")
        // Progress never moves backward: with 60 stored, 40 is dropped, while 60 or 75 is written.
        if (task.taskInfo.progress <= progress) {
            task.updateTaskInfoLocked(task.taskInfo.copy(progress = progress))
        }
        TraceLogger.end("ImageUploadTask@5f84.updateProgress$1")
    }
}
