/*
 * Holds one media item's source and destination paths, type flag, timing, speed, size and slot.
 */
package app.ui

data class CompressMediaData(
    val srcPath: String,
    val dstPath: String,
    val isVideoType: Boolean,
    val duration: Int,
    val startTime: Int,
    val endTime: Int,
    val speed: Float,
    val width: Int,
    val height: Int,
    val slotId: String,
)
