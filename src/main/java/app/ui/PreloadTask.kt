/*
 * Records one preload task, which starts RUNNING with no end time until one is set.
 */
package app.ui

data class PreloadTask(
    val taskId: String,
    val resourceType: String,
    val startTime: Long,
    var endTime: Long? = null,
    var status: PreloadStatus = PreloadStatus.RUNNING,
)
