/*
 * Holds one recording: the video path and whether the source is a video, an optional audio path,
 * the duration, optional clip bounds, dimensions and edit segment.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension

data class RecordMediaData(
    val recordVideoPath: String,
    val recordSourceIsVideo: Boolean = true,
    val recordAudioPath: String?,
    val recordDuration: Long,
    val clipStartTime: Long?,
    val clipEndTime: Long?,
    val recordVideoWidth: Int?,
    val recordVideoHeight: Int?,
    val recordEditSegment: TimeSpeedModelExtension?
)
