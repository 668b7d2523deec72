/*
 * Carries one board's id, cached channel version and cursor start time for preloading.
 */
package app.ui

data class PreloadItem(
    val bulletinId: String,
    val channelVersion: Long,
    val minTime: Long
)
