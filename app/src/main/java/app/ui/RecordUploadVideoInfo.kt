/*
 * Fixed start and end times for a video, with a path that may be null.
 */
package app.ui

data class RecordUploadVideoInfo(
    val startTime: Long,
    val endTime: Long,
    val path: String?
)
