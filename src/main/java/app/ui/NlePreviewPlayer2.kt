package app.ui

import android.os.Looper
import android.view.SurfaceView
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS213S0000000_32

/**
 * NLE preview of the sticker's source video on a [SurfaceView]. Scale, rotation and position
 * changes are written into the first matching track's node and pushed back to the player.
 */
class NlePreviewPlayer2(
    val surfaceView: SurfaceView,
    val rootView: View,
    val activity: HostActivity,
    val editModel: VideoPublishEditModel,
    val stickerModel: Video2StickerModel,
) : PreviewAnimator {

    override fun setPosition(x: Float, y: Float) {
        val w = surfaceView.width
        val h = surfaceView.height
        if (w <= 0 || h <= 0) return
        val session = player?.getSession() as? Any ?: return
        if (session !is NleEditor) return
        val model = session.getModel() ?: return
        val track = model.getTracks()?.firstOrNull { it.LJIIJJI() == true } ?: return
        val node = ListUtils17.firstNodeOrNull(track.LJIIZILJ()) ?: return
        node.setTransformX(x / w)
        node.setTransformY(y / h)
        getEditor().LJIILJJIL(model)
        getEditor().LIZJ()
        val updated = getEditor().LJIIIIZZ() ?: return
        session.getNleWrapper()!!.setModel(updated)
    }

    var player: EditorPreviewHelper? = null
    var playerListener: EditorListener? = null
    var startPosition = 0L
    var endPosition = 0L
    var prepared = false
    var playing = false
    var pausedByUser = false
    var resumeOnReady = false
    var seekPending = false
    var seekCount = 0
    var active = false
    var failed = false
    var videoPath = ""
    var progressCallback: FourArgCallback<Boolean, Int?, Int?, Long?, Unit>? = null
    var completionCallback: (() -> Unit)? = null
    var surfaceCallbackAdded = false
    // Pending transform values, applied to the model when the player is initialized.
    var pendingScale: Float? = null
    var pendingTransformX: Float? = null
    var pendingTransformY: Float? = null
    var pendingRotation: Float? = null

    val handler = BPEAHandler(Looper.getMainLooper())
    val playRunnable = Runnable { playing = true; player?.getSession()?.play() }
    val seekRunnable: Runnable = Runnable {
        seekCount++
        player?.getSession()?.seek(startPosition.toInt(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        if (seekCount < 5) handler.postDelayed(seekRunnable, 300)
    }
    val resumeRunnable = Runnable { pausedByUser = false }
    val timeoutRunnable: Runnable = Runnable {
        if (active && !prepared) {
            val vi = stickerModel.originVideoInfo
            val isImg = vi.displayMode == 0
            val w = vi.width.takeIf { it > 0 }
            val h = vi.height.takeIf { it > 0 }
            val dur = (endPosition - startPosition).coerceAtLeast(0L)
            if (!failed) {
                failed = true
                handler.removeCallbacks(timeoutRunnable)
                runOnMainThread {
                    if (!active) return@runOnMainThread
                    progressCallback?.invoke(isImg, w, h, dur)
                    completionCallback?.invoke()
                }
            }
        }
    }

    override fun getView() = rootView

    fun getEditor(): NLEEditor = editorLazy.getValue()
    val editorLazy = LazyFactory2.createDeferred(AFwS213S0000000_32.`get$arr$`(124))

    override fun start(
        videoPath: String,
        startPos: Long,
        endPos: Long,
        progressCb: FourArgCallback<Boolean, Int?, Int?, Long?, Unit>,
        completionCb: Function0<Unit>,
    ) {
        active = true
        failed = false
        this.videoPath = videoPath
        this.startPosition = if (startPos < 0) 0 else startPos
        this.endPosition = if (endPos < this.startPosition + 1) this.startPosition + 1 else endPos
        this.progressCallback = progressCb
        this.completionCallback = completionCb
        surfaceView.setOnClickListener { }
        if (!surfaceCallbackAdded) {
            surfaceCallbackAdded = true
            surfaceView.holder.addCallback(surfaceCallback)
        }
        val surface = surfaceView.holder.getSurface()
        if (surface != null && surface.isValid) initPlayer()
    }

    override fun stop() {
        active = false
        failed = true
        pausedByUser = false
        resumeOnReady = false
        handler.removeCallbacks(timeoutRunnable)
        cancelPendingSeek()
        handler.removeCallbacks(playRunnable)
        handler.removeCallbacks(resumeRunnable)
        prepared = false
        playing = false
        seekPending = false
        seekCount = 0
        if (surfaceCallbackAdded) {
            surfaceCallbackAdded = false
            runCatching { surfaceView.holder.removeCallback(surfaceCallback) }
        }
        runCatching { player?.getSession()?.pause() }
        runCatching { playerListener?.let { player?.getSession()?.removeListener(it) } }
        playerListener = null
        runCatching { player?.getSession()?.destroy() }
        player = null
        progressCallback = null
        completionCallback = null
        videoPath = ""
    }

    override fun updatePlayback(startPos: Long, paused: Boolean) {
        if (pausedByUser == paused && !paused) {
            schedulePlay(startPos)
            return
        }
        pausedByUser = paused
        if (paused) {
            handler.removeCallbacks(playRunnable)
            resumeOnReady = this.playing
            if (resumeOnReady) {
                this.player?.getSession()?.pause()
                this.playing = false
            }
            seekPending = false
            return
        }
        schedulePlay(startPos)
    }

    override fun setScale(scale: Float) {
        val s = player?.getSession()
        if (s is NleEditor) {
            val model = s.getModel()
            val node = model.getTracks()?.firstOrNull { it.LJIIJJI() == true }
                ?.let { ListUtils17.firstNodeOrNull(it.LJIIZILJ()) } ?: return
            node.setScale(scale)
            getEditor().LJIILJJIL(model)
            getEditor().LIZJ()
            getEditor().LJIIIIZZ()?.let { s.getNleWrapper()!!.setModel(it) }
        }
    }

    override fun setRotation(rotation: Float) {
        val s = player?.getSession()
        if (s is NleEditor) {
            val model = s.getModel()
            val node = model.getTracks()?.firstOrNull { it.LJIIJJI() == true }
                ?.let { ListUtils17.firstNodeOrNull(it.LJIIZILJ()) } ?: return
            node.setRotation(rotation)
            getEditor().LJIILJJIL(model)
            getEditor().LIZJ()
            getEditor().LJIIIIZZ()?.let { s.getNleWrapper()!!.setModel(it) }
        }
    }

    override fun setBounds(scale: Float, transformX: Float, transformY: Float, rotation: Float) {
        pendingScale = scale; pendingTransformX = transformX; pendingTransformY = transformY; pendingRotation = rotation
    }

    val surfaceCallback = SurfaceCallback5(this)

    /** Applies the pending transform values onto the NLE model before it is handed to the player. */
    fun applyPendingTransform(model: NLEModel) {
        val scale = pendingScale
        val offX = pendingTransformX
        val offY = pendingTransformY
        val rot = pendingRotation
        pendingScale = null; pendingTransformX = null; pendingTransformY = null; pendingRotation = null
        if (scale == null && offX == null && rot == null) return
        val node = model.getTracks()?.firstOrNull { it.LJIIJJI() == true }
            ?.let { ListUtils17.firstNodeOrNull(it.LJIIZILJ()) } ?: return
        scale?.let { node.setScale(it) }
        rot?.let { node.setRotation(it) }
        if (offX != null && offY != null) {
            val w = surfaceView.width.takeIf { it > 0 } ?: return
            val h = surfaceView.height.takeIf { it > 0 } ?: return
            node.setTransformX(offX / w)
            node.setTransformY(offY / h)
        }
    }

    fun initPlayer() {
        release()
        failed = false
        prepared = false
        playing = false
        seekPending = false
        seekCount = 0
        val helper = EditorPreviewHelper(ContextHolder5().also {
            it.uploadEnabled = true; it.uploadType = UploadType.UPLOAD_OTHER
        })
        player = helper
        runCatching {
            val params = EditPreviewHelper.toPreviewParams(editModel, -1, -1, -1)
            val path = videoPath.ifBlank { stickerModel.originVideoInfo.filePath }
            if (path.isNotBlank()) {
                params.mVideoPaths = arrayOf(path)
                params.mAudioPaths = null
                params.nleData = null
            }
            helper.readyListener = PlayerReadyListener(this, helper)
            helper.attachPreview(
                activity,
                params,
                surfaceView,
                activity,
            )
            helper.setStarted(true)
            val editorSession = helper.getSession()
            if (editorSession is NleEditor) editorSession.pendingFlagJ = true
            val canvasW = CanvasConfig.canvasWidth
            val canvasH = CanvasConfig.canvasHeight
            val editor = helper.createEditor(params)
            if (canvasW > 0 && canvasH > 0) {
                editor.LJIIIIZZ().setCanvasRatio(canvasW.toFloat() / canvasH)
            }
            applyPendingTransform(editor.LJIIIIZZ())
            helper.applyModel(editor.LJIIIIZZ(), false)
            if (canvasW > 0 && canvasH > 0 && editorSession is NleEditor) {
                editorSession.setCanvasSize(canvasW, canvasH)
            }
            playerListener = EditorListener(this, helper)
            helper.getSession().addListener(playerListener!!)
            // Fall back if the player is not prepared within 2.5 s.
            handler.removeCallbacks(timeoutRunnable)
            handler.postDelayed(timeoutRunnable, 2500)
            helper.startRendering(true)
        }.exceptionOrNull()?.let {
            if (!failed) {
                failed = true
                active = false
                release()
                runOnMainThread {
                    if (!active) return@runOnMainThread
                    val vi = stickerModel.originVideoInfo
                    progressCallback?.invoke(vi.displayMode == 0, null, null, null)
                    completionCallback?.invoke()
                }
            }
        }
    }

    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action()
        else handler.post { action() }
    }

    fun schedulePlay(startPos: Long) {
        if (!resumeOnReady) return
        if (!active || !prepared || pausedByUser) return
        handler.removeCallbacks(playRunnable)
        if (startPos > 0) handler.postDelayed(playRunnable, startPos) else playRunnable.run()
    }

    fun release() {
        handler.removeCallbacks(timeoutRunnable)
        cancelPendingSeek()
        handler.removeCallbacks(resumeRunnable)
        prepared = false
        playing = false
        runCatching { player?.getSession()?.pause() }
        runCatching { playerListener?.let { player?.getSession()?.removeListener(it) } }
        playerListener = null
        runCatching { player?.getSession()?.destroy() }
        player = null
    }

    fun cancelPendingSeek() {
        handler.removeCallbacks(seekRunnable)
        seekCount = 0
    }
}
