/*
 * Holds the settings for one audio clip, with defaults for every field except name and path.
 */
package app.ui

/**
 * Only startTime, endTime, volumeEnhanceRate, applyReduceNoiseFilter and reduceNoiseModelPath are
 * var, so only these can change on an existing instance.
 */
data class AudioParam(
    val audioName: String,
    val audioPath: String,
    val audioId: String? = null,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    val isMoveTrack: Boolean = false,
    val isFromRecord: Boolean = false,
    val isAudioEffect: Boolean = false,
    val timeClipStart: Long = 0L,
    val timeClipEnd: Long = 0L,
    val audioTrackLayer: Int = 0,
    val isTTSAudio: Boolean = false,
    val duration: Long? = null,
    val audioTrackType: String? = null,
    var volumeEnhanceRate: Float = 1.0f,
    val balancedGain: Float = 1.0f,
    val allowEmptyFile: Boolean = false,
    var applyReduceNoiseFilter: Boolean = false,
    var reduceNoiseModelPath: String = "",
    val volume: Float? = null,
)
