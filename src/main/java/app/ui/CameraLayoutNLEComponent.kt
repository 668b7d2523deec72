/*
 * Runs the camera layout's editor-backed preview player and its compile pipeline on the main
 * thread. The public post methods only push events into subjects. onCreate subscribes to them:
 * commits and seek-and-play calls end in play(), which prepares the preview session once and emits
 * the ready signal. Compile requests are zipped with that signal and handed to handleCompileEvent.
 * compileState goes to 1 when a compile is posted, to 2 when it starts and back to 0 on cancel, so
 * only a posted request that was not cancelled runs. Tracks go into the main editor's model and,
 * when the preview process setting is on, are also cloned into a separate preview editor that the
 * preview session plays.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewStub
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaRuntimeController
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERenderSetting
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.RecordUIConductorApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class CameraLayoutNLEComponent(private val rootView: SceneHost6, private val diContainer: DiContainer) :
        BaseComponent3(), LayoutPlayerController, ApiComponentOwner {
    /**
     * The component is its own ApiComponent, returned by getApiComponent.
     */
    private val apiComponent = this
    private val disposables = DisposableBag()

    /**
     * Set by the first play() on a session and cleared by releasePreviewSession, so prepare() runs
     * once per preview session.
     */
    private var playerPrepared = false

    private val commitSubject = Subject<Unit>()
    private val seekAndPlaySubject = Subject<Unit>()
    private val cancelCompileSubject = Subject<Unit>()
    private val finishSubject = Subject<Unit>()
    private val readySource = Subject<Unit>()
    /**
     * This wrapper is handed out by getReadyObservable and is the second source of the compile
     * zip; each play() emits one signal on it.
     */
    private val readyObservable = ObservableWrapper4(readySource)
    private val compileRequestSubject = Subject<CompileRequest>()
    private val progressSubject = Subject<Int>()
    /**
     * Null until the first onStop, so the first onStart leaves preview visibility alone; after
     * that it records whether the surface was visible when stopped.
     */
    private var wasVisibleOnStop: Boolean? = null
    private val shortVideoContext: ShortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)

    /**
     * Read by play() only when record processing is on; false makes play() redraw the current
     * frame instead of playing.
     */
    private var hasVideo = true

    /**
     * Created in onCreate and released in onDestroy; after release, play() returns early.
     */
    private var previewSession: PlayerSession3? = null
    /**
     * Created lazily by ensureCompileSession and set to null by releaseCompileSession.
     */
    private var compileSession: PlayerSession3? = null

    companion object {
        private const val TAG = "CameraLayoutNLEComponent"
    }

    /**
     * 0 means idle, 1 posted and 2 running; handleCompileEvent proceeds only on a 1-to-2 swap, and
     * resetCompile sets it back to 0.
     */
    private val compileState = AtomicCounter(0)
    /**
     * Both settings are read once, on first access, and then stay fixed for this component's
     * lifetime.
     */
    private val previewEnabled by lazy {
        NLEBaseSettings.NLE_ENABLE_PREVIEW_PROCESS.getValue()
    }
    private val recordEnabled by lazy {
        NLEBaseSettings.NLE_ENABLE_RECORD_PROCESS.getValue()
    }
    private val recordUIConductorApi: RecordUIConductorApi by DiProvider.inject(diContainer, RecordUIConductorApi::class.java, null)
    
    val layoutHolder by lazy { LayoutHolder() }
    val previewBinding by lazy { PreviewHolder(LayoutIds2.SURFACE_VIEW) }
    val mainEditor: NLEEditor by lazy {
        NLE.newEditor(CameraLayoutRegistrar.editorContext, false)
    }
    /**
     * Used only when preview processing is enabled; it holds deep clones of the tracks added to
     * the main editor.
     */
    private val previewEditor: NLEEditor by lazy {
        NLE.newEditor(CameraLayoutRegistrar.editorContext, false)
    }

    private fun isPreviewEnabled(): Boolean = previewEnabled

    fun isRecordEnabled(): Boolean = recordEnabled

    fun createEditorSession(holder: SurfaceView?, mode: EditorMode): PlayerSession3 {
        val config = CameraLayoutRegistrar.createMediaConfig(isRecordEnabled())
        // previewEditor is chosen only for a preview-only session with preview processing on;
        // every other case, COMPILE_ONLY included, uses mainEditor.
        val editor = if (isPreviewEnabled() && mode == EditorMode.PREVIEW_ONLY) previewEditor else mainEditor

        return PlayerSession3(config, holder, editor, false).apply {
            playbackController.setMode(mode)
            speedController.setEnabled(true)
            // The level is 105 only for a preview-only session with record processing on, and 100
            // otherwise.
            speedController.setLevel(if (isRecordEnabled() && mode == EditorMode.PREVIEW_ONLY) 105 else 100)
            setModel(editor.LJIIIIZZ())
        }
    }

    /**
     * Creates the session on first use with no surface, so compiling always runs on mainEditor's
     * model.
     */
    private fun ensureCompileSession(): PlayerSession3? {
        if (compileSession == null) {
            compileSession = createEditorSession(null, EditorMode.COMPILE_ONLY)
        }
        return compileSession
    }

    override val previewRect: Rect
        get() {
            // Stays an empty rect when the surface is null or no part of it is visible on screen.
            val previewRect = Rect()
            previewBinding.surfaceView?.getGlobalVisibleRect(previewRect)
            return previewRect
        }

    override fun getPreviewScale(): Float {
        // Returns 0 when no preview session exists, such as before onCreate or after onDestroy.
        return previewSession?.volumeController?.getScale() ?: 0f
    }

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun setPreviewVisible(visible: Boolean) {
        previewBinding.surfaceView?.updateVisibility(if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    override fun getModel(): NLEModel {
        return mainEditor.LJIIIIZZ()
    }

    override fun getReadyObservable(): Observable4<Unit> {
        return readyObservable
    }

    override fun getProgressFlow(): Observable4<Int> {
        // Returns a new wrapper on each call, but all of them read the same progressSubject.
        return ObservableWrapper4(progressSubject)
    }

    override fun clearTracks() {
        mainEditor.LJIIIIZZ().clearTrack()
        // Both models are cleared when preview processing is on, matching addMediaTrack, which
        // writes to both.
        if (isPreviewEnabled()) {
            previewEditor.LJIIIIZZ().clearTrack()
        }
    }

    override fun postCancelCompile() {
        CameraLayoutRegistrar.logDebug(TAG, "post cancel compile")
        // Handled on the main thread by resetCompile, which sets compileState back to 0, so a
        // request still waiting for the ready signal is dropped when it arrives.
        cancelCompileSubject.onNext(Unit)
    }

    override fun postVideoCompile(
            outVideoPath: String,
            outAudioPath: String,
            outWidth: Int,
            outHeight: Int,
            extraPath: String,
            containHdrSource: Boolean,
            onCompileDone: () -> Unit,
            onProgress: (Float) -> Unit,
            onError: (Int, String) -> Unit,
    ) {
        CameraLayoutRegistrar.logDebug(TAG, "post compile event")
        // The state is set to 1 before emitting so handleCompileEvent accepts this request; a
        // cancel in between sets it to 0 and the request is ignored.
        compileState.set(1)
        compileRequestSubject.onNext(
            VideoCompileConfig(
                outVideoPath = outVideoPath,
                outAudioPath = outAudioPath,
                outWidth = outWidth,
                outHeight = outHeight,
                extraPath = extraPath,
                containHdrSource = containHdrSource,
                onCompileDone = onCompileDone,
                onProgress = onProgress,
                onError = onError
            )
        )
    }

    override fun postSeekAndPlay(hasVideo: Boolean) {
        CameraLayoutRegistrar.logDebug(TAG, "post seek and play event: hasVideo=$hasVideo")
        // With record processing on, a call with false is ignored and never clears the flag; only
        // setHasPhotoOnly can set hasVideo to false.
        if (isRecordEnabled()) {
            if (hasVideo) {
                this.hasVideo = true
                seekAndPlaySubject.onNext(Unit)
            }
        } else {
            seekAndPlaySubject.onNext(Unit)
        }
    }

    override fun postFinish() {
        finishSubject.onNext(Unit)
    }

    override fun setHasPhotoOnly(hasVideo: Boolean) {
        CameraLayoutRegistrar.logDebug(TAG, "post commit event: hasVideo=$hasVideo")
        // The argument is stored as hasVideo; the commit is debounced in onCreate and ends in a
        // play() call.
        this.hasVideo = hasVideo
        commitSubject.onNext(Unit)
    }

    override fun onCreate() {
        super.onCreate()
        // Editor-wide setup, logger and log level are applied before the preview session below
        // builds its editor.
        ActivityConfig2.configure(2)
        NleInitializer2.initialize()
        NLE.setLogger(NleLoggerAdapter())
        NLE.setLogLevel(LogLevel.LEVEL_DEBUG)

        GuideSettingsStore.load()

        // The debug panel is bound only when the tool is on and the stub exists in the layout; it
        // reads both settings through lambdas.
        if (NleDebugTools.isNleDebugToolEnabled()) {
            val viewStub = rootView.findViewById<ViewStub?>(R.id.s_b)
            if (viewStub != null) {
                val panel = NleDebugPanel(viewStub)
                panel.bind({ isRecordEnabled() }, { isPreviewEnabled() })
            }
        }

        // The session is created before the subscriptions below, so a play() from any event finds
        // it.
        previewSession = createEditorSession(previewBinding.surfaceView, EditorMode.PREVIEW_ONLY)

        // The 10 ms debounce collapses a burst of commits, such as several tracks added in a row,
        // into a single play() call.
        val commitDisposable = commitSubject
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread())
            .subscribe { play() }

        disposables.add(commitDisposable)

        // compile requests are held back until the ready signal arrives
        val compileDisposable = compileRequestSubject
            .zipWith(readyObservable, CompileReadyPairer)
            .observeOn(MainScheduler.mainThread())
            .subscribe { handleCompileEvent(it) }
        // A request that reaches handleCompileEvent after a cancel is discarded there, because
        // resetCompile has set compileState back to 0.
        disposables.add(compileDisposable)

        val cancelDisposable = cancelCompileSubject
            .observeOn(MainScheduler.mainThread())
            .subscribe { resetCompile() }
        disposables.add(cancelDisposable)

        val seekAndPlayDisposable = seekAndPlaySubject
            .observeOn(MainScheduler.mainThread())
            .subscribe { play() }
        disposables.add(seekAndPlayDisposable)

        // Finish runs on the main thread and does nothing when the component has no activity.
        val finishDisposable = finishSubject
            .observeOn(MainScheduler.mainThread())
            .subscribe { activity?.finish() }
        disposables.add(finishDisposable)

        // The front camera mirrors the preview horizontally; a null state is treated as not front.
        recordUIConductorApi.frontCameraState().observe(this) { isFront ->
            previewBinding.surfaceView?.scaleX = if (isFront == true) -1f else 1f
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePreviewSession()
        releaseCompileSession()
        disposables.dispose()
    }

    fun handleCompileEvent(request: CompileRequest) {
        // Only a request posted since the last reset proceeds; a repeated delivery, or one
        // arriving after a cancel, finds a state other than 1 and returns.
        if (!compileState.compareAndSet(1, 2)) {
            return
        }
        when (request) {
            is VideoCompileConfig -> startVideoCompile(request)
            is PhotoCompileRequest -> startPhotoCompile(request)
        }
    }

    private fun startPhotoCompile(request: PhotoCompileRequest) {
        CameraLayoutRegistrar.logDebug(TAG, "startCompile outPhotoPath: ${request.photoPath}")
        // Returns early when no compile controller exists, which leaves compileState at 2 until
        // the next post or reset.
        val session = ensureCompileSession() ?: return
        val controller = session.compileController ?: return
        controller.compilePhoto(request.photoPath, CameraLayoutRegistrar.buildEncodeSettings(
            request), PhotoCompileCallbacks(request, this))
    }

    override fun postPhotoCompile(
            photoPath: String,
            outWidth: Int,
            outHeight: Int,
            extraPath: String,
            containHdrSource: Boolean,
            onCompileDone: () -> Unit,
            onProgress: (Float) -> Unit,
            onError: (Int, String) -> Unit,
    ) {
        CameraLayoutRegistrar.logDebug(TAG, "post compile event")
        compileState.set(1)
        compileRequestSubject.onNext(
            PhotoCompileRequest(
                photoPath = photoPath,
                outWidth = outWidth,
                outHeight = outHeight,
                extraPath = extraPath,
                containHdrSource = containHdrSource,
                onCompileDone = onCompileDone,
                onProgress = onProgress,
                onError = onError
            )
        )
    }

    override fun onStart() {
        // Visibility is restored only if onStop found the surface visible; a preview that was
        // hidden stays hidden.
        if (wasVisibleOnStop == true) {
            setPreviewVisible(true)
        }
        super.onStart()
    }

    override fun onStop() {
        // A null surface records false here.
        wasVisibleOnStop = previewBinding.surfaceView?.visibility == View.VISIBLE
        setPreviewVisible(false)
        super.onStop()
    }

    private fun startVideoCompile(config: VideoCompileConfig) {
        CameraLayoutRegistrar.logDebug(
            TAG,
            "startCompile outVideoPath: ${config.outVideoPath} outAudioPath: ${config.outAudioPath}"
        )
        val session = ensureCompileSession() ?: return
        val controller = session.compileController ?: return

        controller.compileWithListener(config.outVideoPath, config.outAudioPath, CameraLayoutRegistrar.buildEncodeSettings(config), SecondaryCompileCallbacks(config, this))
    }

    fun resetCompile() {
        // Creates a compile session if none exists so the cancel can reach a controller, then
        // destroys it.
        val session = ensureCompileSession()
        val controller = session?.compileController
        controller?.cancelCompile()
        releaseCompileSession()

        compileState.set(0)
    }

    fun releaseCompileSession() {
        // The compiler is destroyed before the reference is dropped; a null session or controller
        // is skipped.
        compileSession?.compileController?.destroyCompiler()
        compileSession = null
    }

    fun play() {
        val session = previewSession ?: return
        // The model is set on every call, so tracks added since the last play are picked up; with
        // preview processing on, it is the preview editor's cloned model.
        session.setModel(if (isPreviewEnabled()) previewEditor.LJIIIIZZ() else mainEditor.LJIIIIZZ())

        if (!playerPrepared) {
            session.playbackController.prepare()
            playerPrepared = true
        }
        // Ready is emitted after prepare and before either branch below, so a pending compile
        // request is released even on the photo-only path.
        readySource.onNext(Unit)

        if (isRecordEnabled()) {
            CameraLayoutRegistrar.logDebug(TAG, "should play: ${hasVideo}")
            // Photo-only content is shown by redrawing the current frame instead of starting
            // playback.
            if (!hasVideo) {
                CameraLayoutRegistrar.logDebug(TAG, "refreshCurrentFrame")
                session.playbackController.refreshCurrentFrame()
                return
            }
            session.playbackController.play()

        } else {
            session.playbackController.play()

            // 设置画布背景为透明色
            val controller: NLEMediaRuntimeController? = session.volumeController.getRuntimeController()
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaRuntimeController_setCanvasColor(controller.LIZ, controller, "#00000000")
            }
        }
    }

    fun releasePreviewSession() {
        // Clearing the flag makes the first play() on the next session call prepare() again.
        playerPrepared = false

        previewSession?.playbackController?.removeFrameListener(layoutHolder)
        // Stop is issued only in record mode while the player is STARTED; destroy runs in every
        // case.
        if (isRecordEnabled() && previewSession?.playbackController?.state == NlePlayerState.STARTED) {
            previewSession?.playbackController?.stop()
        }
        previewSession?.playbackController?.destroy()
        previewSession = null
    }

    override fun addMediaTrack(path: String, durationMs: Long) {
        // The millisecond value is multiplied by 1000, so 2000 ms becomes 2,000,000 for the track,
        // slot and segment times.
        val duration = durationMs * 1000
        val track = NLETrack().apply {
            LJJIFFI(true)
            setStartTime(0L)
            setEndTime(duration)
            setDuration(duration)
        }

        // The slot spans the same range as the track, from 0 to the scaled duration.
        val trackSlot = NLETrackSlot().apply {
            setStartTime(0L)
            setEndTime(duration)
            setDuration(duration)
        }

        val videoSegment: NLESegmentAudio = NLESegmentVideo()
        val resourceAV = NLEResourceAV().apply {
            LJIIIIZZ(path)
            LJIIL(ResourceType3.IMAGE)
        }
        videoSegment.LJIJJ(resourceAV)
        videoSegment.LJJIIJ(0L)
        videoSegment.LJJIII(duration)

        trackSlot.LJJIZ(videoSegment)
        track.LIZIZ(trackSlot)

        mainEditor.LJIIIIZZ().addTrack(track)
        if (isPreviewEnabled()) {
            // The preview editor gets a deep clone, so the two models hold separate track objects.
            previewEditor.LJIIIIZZ().addTrack(NLETrack.LJI(track.deepClone(true)))
            previewEditor.LIZJ()
        }
        
        // The added track is an image, so video is marked absent; the commit schedules a
        // debounced play().
        setHasPhotoOnly(false)
    }

    fun applyRenderSetting(model: NLEModel, width: Int, height: Int) {
        // The setting is enabled, sized to the canvas and attached to the model passed in, which
        // need not be mainEditor's.
        NLERenderSetting().apply {
            // The preview background color is set only when record processing is off.
            if (!isRecordEnabled()) {
                NLEEditorJniJNI.NLERenderSetting_setPreviewBackgroundColor(LIZ, this, 0L)
            }
            setEnable(true)
            NLEEditorJniJNI.NLERenderSetting_setCanvasWidth(LIZ, this, width)
            NLEEditorJniJNI.NLERenderSetting_setCanvasHeight(LIZ, this, height)
            model.setRenderSetting(this)
        }
        // The ratio is width over height as floats, so 1080 by 1920 gives 0.5625.
        model.canvasRatio = width.toFloat() / height.toFloat()
    }
}
