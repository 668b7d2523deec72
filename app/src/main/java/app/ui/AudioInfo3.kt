/*
 * Carries one audio source path with the start and end time to extract from it.
 */
package app.ui

data class AudioInfo(val audioPath: String, val startTime: Long, val endTime: Long)
