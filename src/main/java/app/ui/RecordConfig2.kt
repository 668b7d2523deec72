/*
 * Holds the recording settings in one data class, with a default for every entry. Several entries
 * are lambdas taking a CameraComponentModel or nothing, so callers evaluate them when needed
 * instead of reading fixed flags. The dispatcher entry defaults to CommandDispatcher.DEFAULT, the
 * immediate dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

/**
 * Mixes var and val, so only the var entries can be swapped after construction. Generated equals
 * and copy cover all fifteen properties, and lambda entries compare by reference.
 */
data class RecordConfig2(
    var maxDurationCalculator: MaxDurationCalculator = DefaultMaxDurationCalculator(),
    var recordControlSetting: RecordControlSetting = RecordControlSetting(),
    val enableAutoRetryRecord: Boolean = true,
    var shutterSoundProcessor: ShutterSoundProcessor? = null,
    var hardEncodeVerify: (CameraComponentModel) -> Int = { 0 },
    var asCameraViewDecorator: CommandDispatcher = CommandDispatcher.DEFAULT,
    var startCommandAudioControlStrategy: RecordTask? = null,
    var stopCommandAudioControlStrategy: AudioControlStrategy? = null,
    var enableMicControl: (CameraComponentModel) -> Boolean = {true},
    val isForceEnableAudio: (CameraComponentModel) -> Boolean = {false},
    val enableMicWithMusicAB : Boolean = false,
    val enableNoLastRecordFrame: () -> Boolean = { false },
    val enableRecordBtnBeforeCamInit : Boolean = false,
    var enableInitBeforeStartMicAndReleaseAfterStopMic : Boolean = false,
    val enableVeApiNormalization: () -> Boolean = { false }
) {

    // Replaces the generated text with a "Config(...)" label. Lambda entries print as function
    // objects, not their results, because none is invoked here.
    override fun toString(): String {
        return "Config(maxDurationCalculator=" + maxDurationCalculator +
            ", recordControlSetting=" + recordControlSetting +
            ", enableAutoRetryRecord=" + enableAutoRetryRecord +
            ", shutterSoundProcessor=" + shutterSoundProcessor +
            ", hardEncodeVerify=" + hardEncodeVerify +
            ", asCameraViewDecorator=" + asCameraViewDecorator +
            ", startCommandAudioControlStrategy=" + startCommandAudioControlStrategy +
            ", stopCommandAudioControlStrategy=" + stopCommandAudioControlStrategy +
            ", enableMicControl=" + enableMicControl +
            ", isForceEnableAudio=" + isForceEnableAudio +
            ", enableMicWithMusicAB=" + enableMicWithMusicAB +
            ", enableNoLastRecordFrame=" + enableNoLastRecordFrame +
            ", enableRecordBtnBeforeCamInit=" + enableRecordBtnBeforeCamInit +
            ", enableInitBeforeStartMicAndReleaseAfterStopMic=" + enableInitBeforeStartMicAndReleaseAfterStopMic +
            ", enableVeApiNormalization=" + enableVeApiNormalization + ")"
    }
}
