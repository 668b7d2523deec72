/*
 * Immutable value pairing a video id with a start time value.
 */
package app.ui

data class PreVideoPlayTime(val videoId: String, val startTime: Long)
