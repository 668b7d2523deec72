/*
 * Tracks an image id, scene and start time; only hasReported is mutable, starting false.
 */
package app.ui

data class ImageVisibleMonitorInfo(
        val id: String,
        val scene: String,
        val startTime: Long,
        var hasReported: Boolean = false
)
