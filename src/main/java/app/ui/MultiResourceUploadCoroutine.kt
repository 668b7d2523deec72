/*
 * Runs uploadVideos on the given video task list inside a begin/end trace section and returns its
 * result unchanged.
 */
package app.ui

/**
 * Runs the video upload step of a multi-resource upload.
 */
internal class MultiResourceUploadCoroutine(
    private val resourceUploadTask: ResourceUploadTask2,
    private val videoTasks: List<String>
) {
    suspend fun run(): Any? {
        TraceLogger.begin("MultiResourceUploadTask@eeac.run\$videoUploadTask\$1")
        return resourceUploadTask.uploadVideos(videoTasks).also {
            TraceLogger.end("MultiResourceUploadTask@eeac.run\$videoUploadTask\$1")
        }
    }
}
