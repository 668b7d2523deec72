/*
 * Holds the immutable view state of an audio comment recording, as a ViewState.
 */
package app.ui

data class CommentAudioRecordState(val recordingState: RecordingState, val recordDurationMillis: Long, val maxDuration: Long, val isCountdownActive: Boolean, val countdownSeconds: Int, val audioFilePath: String?, val waveformData: FloatArray?, val totalWaves: FloatArray?, val isPermissionGranted: Boolean) : ViewState {
    /**
     * Idle defaults: 60000 ms cap, nothing recorded, permission not granted.
     */
    constructor() : this(RecordingState.IDLE, 0, 60000, false, 0, null, null, null, false)
}
