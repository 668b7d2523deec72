/*
 * Combines record button state, chat type, visibility, text view translation, live and playback
 * waveform data and playback state into one value.
 */
package app.ui

data class RecordFieldUiState(
    val recordBtnUiState: RecordState2,
    val chatType: String,
    val isShow: Boolean,
    val textViewTranslation: Float,
    val liveRecordingData: LiveRecordingData,
    val liveRecordingRatio: Float,
    val wavePlaybackData: PlaybackData,
    val playbackState: PlaybackState3,
)
