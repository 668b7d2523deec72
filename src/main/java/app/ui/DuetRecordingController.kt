/*
 * Wraps a VERecorderImpl as a RecordSession for duet recording, forwarding every interface method
 * to it. Construction prepares the config, picks DUET or CUSTOM mode from two paths and binds the
 * surface, and prepareDuet resets the session before a valid surface is handed over.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.asve.recorder.VERecorderImpl
import com.ss.android.vesdk.VERecorder

class DuetRecordingController(val lifecycleOwner: LifecycleOwner, session: VERecorderImpl, val recordConfig: RecorderConfig2) : RecordSession {

    val session: RecordSession = session

    /**
     * Initializers run in textual order, so initConfig precedes reading the paths and prepare
     * follows them.
     */
    init {
        recordConfig.initConfig()
    }

    val primaryPath = recordConfig.getConfig().getPrimaryPath()
    val secondaryPath = recordConfig.getConfig().getSecondaryPath()

    init {
        recordConfig.getConfig().prepare()
    }

    /**
     * DUET needs both paths non-empty; otherwise the mode is CUSTOM.
     */
    val recordType = if (primaryPath.isNotEmpty() && secondaryPath.isNotEmpty()) RecordType.DUET else RecordType.CUSTOM

    init {
        bindSurfaceHolder()
    }

    fun bindSurfaceHolder() {
        if (!recordConfig.isReady()) return
        recordConfig.getSurfaceHolder()?.addCallback(CameraSurfaceCallback(this))
        // prepareDuet runs only for an already valid surface, and before handing it over, so the
        // preview is stopped and duet paths are committed first.
        recordConfig.getSurfaceHolder()?.let { holder ->
            holder.getSurface()?.takeIf { it.isValid }?.let { surface ->
                prepareDuet()
                session.getMediaController().setSurfaceAndCallback(surface) { }
            }
        }
    }

    fun prepareDuet() {
        initialize(AppContextHolder19.appContext())
        getMediaController().stopPreview()
        getEffectController().resetEffects()
        if (recordType == RecordType.DUET) {
            CameraLogger.log("initDuet() called")
            val width = recordConfig.getConfig().getWidth()
            val height = recordConfig.getConfig().getHeight()
            // Duet-only mode passes null as the second path.
            val secondPath = if (recordConfig.getConfig().isDuetOnly()) null else secondaryPath
            // True when height is below width × 4/3: 1080×1080 gives 1440 > 1080, so true;
            // 1080×1440 gives 1440 <= 1440, so false.
            getRecorderConfig().setDuetPaths(primaryPath, secondPath, !(width * 1.3333333333333333 <= height))
            getRecorderConfig().commit()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getStatus(): RecorderState {
        return session.getStatus()
    }

    override fun getRecorderConfig(): RecorderDelegate {
        return session.getRecorderConfig()
    }

    override fun getVERecorder(): VERecorder {
        return session.getVERecorder()
    }

    override fun initialize(context: Context) {
        session.initialize(context)
    }

    override fun getAudioController(): AudioController4 {
        return session.getAudioController()
    }

    override fun getCameraController(): CameraController4 {
        return session.getCameraController()
    }

    override fun getEffectController(): EffectController4 {
        return session.getEffectController()
    }

    override fun getMediaController(): RecorderEngine {
        return session.getMediaController()
    }
}
