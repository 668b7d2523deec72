/*
 * Holds one recording session. It keeps a lazily created recorder, encoder and holder, a Boolean
 * state and volatile recording and released flags. The recorder always resolves through
 * recorderHolderLazy. buildEncodeSettings derives fixed encoder settings from displaySize.
 */
package app.ui

import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VEVideoEncodeSettings
import kotlin.jvm.internal.AwS561S0100000_34

class RecordSession(
    val config: RecordConfig,
    val sessionEvents: SessionEvents,
    val displaySize: DisplaySize,
    outputInfo: OutputInfo,
    val surfaceSource: SurfaceSource,
) {

    val recorderLazy = lazy(AwS561S0100000_34(this, 1296))

    val encoderLazy = lazy(AwS561S0100000_34(this, 1295))

    val recorderHolderLazy = lazy(AwS561S0100000_34(this, 1294))

    val stateFlow: State<Boolean> = mutableStateOf(value = false)

    val stateFlowView: State<Boolean> = stateFlow

    var recordState: RecordState? = null

    var listener: RecordListener? = null

    /**
     * Casts the value of recorderHolderLazy, not recorderLazy. The first access runs that
     * initializer.
     */
    val recorder: VERecorder
        get() = recorderHolderLazy.value as VERecorder

    @Volatile
    var recording = false

    @Volatile
    var released = false

    /**
     * With useWidth true the output is square. For example, a 1080x1920 display gives 1080x1080.
     */
    fun buildEncodeSettings(useWidth: Boolean): VEVideoEncodeSettings {
        val w = displaySize.width
        val h = if (useWidth) displaySize.width else displaySize.height
        return EncodeSettingsBuilder(1).apply {
            setSize(w, h)
            settings.isSupportHWEncoder = true
            settings.bitrateMode =
                VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_VBR
            setBitrate(9 * 1024 * 1024)
            setQp(15)
            // This later assignment replaces the VBR mode set above, so the built settings use QP
            // mode with swQP 15.
            settings.bitrateMode =
                VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP
            settings.swQP = 15
            setProfile(VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_BASELINE)
            settings.gopSize = 30
            setPreset(VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST)
            setFrameRate(30)
            settings.mRecordingMp4 = true
        }.build()
    }
}
