/*
 * startRecording checks that the plugin is available and that no recording is running. It then
 * runs initEngine, which does its work once, and configures the shared recorder from
 * CommentAudioConfig before starting it. After that it clears the sample list, stamps the start
 * time, sets isRecording and notifies the listener. The recorder is created lazily with
 * recorderListener attached and is reused afterwards. Any exception during the start is logged,
 * reported to the listener through onError(null) and rethrown.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.vesdk.VEAudioEncodeSettings
import com.ss.android.vesdk.VEAudioRecorder
import com.ss.android.vesdk.VERTAudioWaveformMgr
import java.util.concurrent.CancellationException

/**
 * Records voice comments with [VEAudioRecorder] when the creative tools plugin is available.
 * Holds the recorder, the collected waveform values, the recording state and the listener.
 */
object PluginServiceHelper {

    /**
     * This list is cleared every time a recording starts.
     */
    @JvmField val waveformSamples: MutableList<Float> = mutableListOf()

    @JvmField var audioRecorder: VEAudioRecorder? = null
    @JvmField var waveformMgr: VERTAudioWaveformMgr? = null
    @JvmField var isRecording: Boolean = false
    @JvmField var startTimeMs: Long = 0
    /**
     * Once set, later initEngine calls skip prepare and the directory work. An unavailable plugin
     * returns before this flag is touched.
     */
    @JvmField var isInitialized: Boolean = false
    @JvmField var listener: TrimResultListener? = null
    @JvmField val waveformPeaks: MutableList<Float> = mutableListOf()

    @JvmField val recorderListener = CommentAudioRecorderCallback()

    @JvmStatic
    fun initEngine() {
        val ctx = AppContextHolder4.appContext
        if (!isPluginAvailable(ctx)) return
        if (!isInitialized) {
            ServiceLocator13.get().prepare()
            try {
                val cacheDir = AudioFileUtils.getVoiceCommentDir(ctx)
                AudioFileUtils.transcodeDir(cacheDir)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                // other failures are ignored
            }
            isInitialized = true
        }
    }

    @JvmStatic
    fun isPluginAvailable(context: Context): Boolean {
        // A missing service counts as unavailable.
        val service = pluggableSpi(
            CreativeToolsPluginService::class.java
        ) as CreativeToolsPluginService?
        return service != null && service.isAvailable(context)
    }

    @JvmStatic
    fun getOrCreateRecorder(): VEAudioRecorder {
        val current = audioRecorder
        if (current != null) {
            return current
        }
        val newRecorder = VEAudioRecorder()
        audioRecorder = newRecorder
        // The listener is attached only when the recorder is created, and a reused recorder keeps
        // it.
        newRecorder.setRecorderListener(recorderListener)
        return newRecorder
    }

    @JvmStatic
    fun startRecording() {
        val ctx = AppContextHolder4.appContext
        if (!isPluginAvailable(ctx)) return
        // A start request during a recording is ignored, and the listener is not notified.
        if (isRecording) return

        try {
            initEngine()

            // Sample rate and bit rate both come from the lazily loaded audio config.
            val audioSettings = VEAudioEncodeSettings.Builder()
                .setSampleRate(CommentAudioConfig.getConfig().sampleRate)
                .setBps(CommentAudioConfig.getConfig().bitRate)
                .Build()

            val recorder = getOrCreateRecorder()
            recorder.init(
                AudioFileUtils.getOutputPath(
                    NetworkState4.hostContext.getApplicationContext()
                ),
                audioSettings,
                60000
            )
            recorder.startRecord(1.0f, 0, 60000)

            // The list is cleared only after startRecord returns, so a failed start leaves the
            // previous samples in place.
            waveformSamples.clear()
            startTimeMs = SystemClock.uptimeMillis()
            isRecording = true

            val l = listener
            if (l != null) {
                l.onStart()
            }
        } catch (e: Exception) {
            AudioLog.error(
                "CommentAudioRecorder",
                WallpaperBottomSheetFragment.toStringValue(
                    WallpaperBottomSheetFragment.newStringBuilder()
                        .append("Failed to start recording: ")
                        .append(e.message)
                )
            )
            val l = listener
            if (l != null) {
                l.onError(null)
            }
            // The caller sees the exception only after the listener has received onError(null).
            throw e
        }
    }
}
