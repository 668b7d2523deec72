/*
 * Drives crop-editor playback through an attached EditorSession2. attachComponent wires the
 * listeners and binds this component's own NLEEditor, and release undoes that wiring. Play, pause
 * and seek update the playing flag and notify playbackListener before calling the playback
 * controller. Before attach and after release, every player call is skipped by the null-safe
 * holder and both durations read 0.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.ss.ugc.android.editor.components.base.FrameInterpolator

class NleCropComponent2(override val diContainer: DiContainer) : BaseComponent2(),
    Player3,
    DiContainerOwner {

    /**
     * Assigned on attach and cleared on release; volatile so readers on other threads see the
     * current holder.
     */
    @Volatile
    private var playerHolder: EditorSession2? = null

    private val api: Player3 = this

    private val nleEditor = EditorFactory2.createEditor()

    private val seekMessageHandler = SeekMessageHandler(this)

    private val frameInterpolator = FrameInterpolator(seekMessageHandler)

    private var playing = false

    private val playerInfoListener: FrameEventListener = PlayerInfoListener2(this)

    private val progressListener: PlayerCallback2 = PlayerProgressListener3(this)

    override var playbackListener: TrackSeekCallback? = null

    private var editorListener: NLEEditorListener? = null

    override fun attach(
        playerHolder: EditorSession2,
        sessionId: String,
        origSegId: Long
    ) {
        attachComponent(playerHolder, sessionId, origSegId) {}
    }

    /**
     * Stops the frame interpolator and marks playback paused before seeking. onSeekDone is
     * reported as soon as the seek request returns, with ms as given.
     */
    override fun seekTo(ms: Long, positionListener: PositionListener?) {
        playbackListener?.onSeekStart(PlayState5.PAUSE)
        frameInterpolator.stop()
        playing = false
        playerHolder?.playbackController?.apply {
            performSeekWithCallback(
                millisToMicros(ms),
                SeekFlag.EDITOR_SEEK_FLAG_LastSeek,
                positionListener
            )
        }
        playbackListener?.onSeekDone(ms, true)
    }

    override fun attachComponent(
        playerHolder: EditorSession2,
        sessionId: String,
        origSegId: Long,
        attachCallback: () -> Unit
    ) {
        // The holder is stored first so the null-safe calls that follow reach it; the session id
        // is set only after attachCallback has run.
        this.playerHolder = playerHolder
        this.playerHolder?.playbackController?.addFrameListener(this.playerInfoListener, true)
        this.playerHolder?.playbackController?.setPlayerCallback(this.progressListener)
        this.playerHolder?.bindEditor(nleEditor)
        // The task is kept in editorListener so that release can remove the same consumer.
        SeekOnResumeTask(this).apply {
            nleEditor.addConsumer(this)
        }.also {
            this.editorListener = it
        }
        attachCallback()
        nleEditor.setSessionId(sessionId)
    }

    override fun pause() {
        // Does nothing when not playing, so onSeekStart(PAUSE) is not repeated.
        if (!playing) return
        frameInterpolator.stop()
        playbackListener?.onSeekStart(PlayState5.PAUSE)
        playing = false
        playerHolder?.playbackController?.pause()
    }

    override fun play() {
        // Both values are divided by 1000. If the position is within 50 of the end, the player is
        // reset and restarted from 0; for example, a duration of 10000 and a position of 9970
        // leave 30.
        if (getDuration3() - getDuration() < 50) {
            playerHolder?.playbackController?.resetPlayer()
            playerHolder?.playbackController?.seek(0, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            playbackListener?.onSeekDone(0, false)
        }
        SystemClock.elapsedRealtime()
        playbackListener?.onSeekStart(PlayState5.PLAY)
        playing = true
        playerHolder?.playbackController?.play()
    }

    override fun prepare() {
        playerHolder?.playbackController?.prepare()
    }

    override fun release() {
        // Unregisters what attachComponent registered, then drops the holder so later calls become
        // no-ops.
        playerHolder?.playbackController?.removeFrameListener(this.playerInfoListener)
        playerHolder?.playbackController?.setPlayerCallback(null)
        editorListener?.let {
            nleEditor.removeConsumer(it)
            editorListener = null
        }
        playerHolder = null
        playbackListener = null
    }

    override fun getEditor(): NLEEditor = nleEditor

    override fun getApiComponent(): ComponentMarker = api

    /**
     * Returns the controller's current position, not its length, divided by 1000; returns 0 when
     * detached.
     */
    override fun getDuration(): Long =
        playerHolder?.playbackController?.currentPosition?.div(1000) ?: 0

    override fun resetVolume() {
        playerHolder?.frameExtractor?.setVolumes(1F, 1F, 0F, 0, 0)
    }

    fun getAsApi(): Player3 = api

    /**
     * Only reinstalls the progress callback; the frame listener and editor consumer removed by
     * release stay removed.
     */
    override fun resume() {
        playerHolder?.playbackController?.setPlayerCallback(this.progressListener)
    }

    override fun setLooping(enable: Boolean) {
        playerHolder?.playbackController?.setSkipNextSeek(enable)
    }

    override fun getCropComponent(): EditorSession2? = playerHolder

    /**
     * Throws before attach and after release.
     */
    override fun requireCropComponent(): EditorSession2 = playerHolder
        ?: throw IllegalStateException("NLECropComponent not initialized.")

    override fun getDuration3(): Long =
        playerHolder?.playbackController?.getDuration()?.div(1000) ?: 0

}
