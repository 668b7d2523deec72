/*
 * Turns the image or video being edited into a chat sticker and uploads it. createSticker routes
 * the request using a feature gate and the injected EditMode. Some sources go to an external
 * upload service. The rest go through createPhotoSticker, which checks the network, shows a
 * loading dialog, compiles on the IO dispatcher and then uploads the result. Compiling means
 * reviewing overlay text, building editor tracks from the source video or the cutout bitmap,
 * adding text image stickers, and rendering frame 0 to a PNG. Collaborators come from the DI
 * container through delegates, while three services are created lazily and cached. The started
 * flag, startTime and tempFilePath are shared across calls.
 */
package X

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.video2sticker.api.Video2StickerTextReviewResponse
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.vesdk.VEEditor
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

/**
 * A UI slot component whose view state only carries visibility, toggled by hide and show; its
 * collaborators are resolved through getDiContainer.
 */
class Photo2StickerTopBarComponent(
    val injector: SceneHost6,
    private val diContainer: DiContainer
) : UISlotComponent<SubPanelVisibility, Photo2StickerBottomBarFragment, TopBarViewStates, Photo2StickerTopBarActions>(injector), SubPanelVisibility, ApiComponentOwner {
    /**
     * When this is non-null at onDestroy, the file at this path is deleted on an IO coroutine.
     */
    var tempFilePath: String? = null
    /**
     * Set by startCreation so the creation-attempt event is reported at most once per component
     * instance, even if createPhotoSticker runs more than once.
     */
    var started: Boolean = false

    // Service instances are created lazily on first access and cached.
    @Volatile
    @JvmField
    var eventTrackerInstance: IPhoto2StickerEventTracker? = null

    @Volatile
    @JvmField
    var perfTrackerInstance: IPhoto2StickerPerfTracker? = null

    @Volatile
    @JvmField
    var uploadServiceInstance: IIMPhoto2StickerUploadService? = null

    /**
     * Each delegate resolves through getDiContainer(), which returns the constructor's
     * diContainer.
     */
    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiProvider.inject(getDiContainer(), AVListenableActivityRegistry::class.java, null)
    val activity: FragmentActivity by DiProvider.inject(getDiContainer(), FragmentActivity::class.java, null)
    val video2StickerTextApi: Video2StickerTextApi by DiProvider.inject(getDiContainer(), Video2StickerTextApi::class.java, null)
    val photo2StickerOutlineApi: Photo2StickerOutlineApi by DiProvider.inject(getDiContainer(), Photo2StickerOutlineApi::class.java, null)
    private val editorApi: Photo2StickerEditorApi by DiProvider.inject(getDiContainer(), Photo2StickerEditorApi::class.java, null)
    /**
     * Resolved with injectOptional, so it can be null; the ban path calls show() through ?. and
     * carries on with failure handling either way.
     */
    val photo2stickerBanApi: Photo2StickerBanApi? by DiProvider.injectOptional(getDiContainer(), Photo2StickerBanApi::class.java, null)
    val photo2stickerPreviewApi: Photo2stickerPreviewApi by DiProvider.inject(getDiContainer(), Photo2stickerPreviewApi::class.java, null)
    val video2StickerModel: Video2StickerModel by DiProvider.inject(getDiContainer(), Video2StickerModel::class.java, null)
    val model: VideoPublishEditModel by DiProvider.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val editMode: EditMode by DiProvider.inject(getDiContainer(), EditMode::class.java, null)
    /**
     * Built on first access with the injected activity. It is shown once compilation starts and
     * dismissed on each later exit from createPhotoSticker, and also by startUploadService's
     * exception handler.
     */
    val permissionGuard: LoadingDialog2 by lazy { LoadingDialog2(activity) }
    /**
     * Taken at construction, so creation perf events measure from component creation rather than
     * from the start of one attempt.
     */
    val startTime: Long = System.currentTimeMillis()
    /**
     * Each factory call builds a fresh state or actions object; viewStateFactory and
     * actionsFactory hand these lambdas out unchanged.
     */
    val createViewState: () -> TopBarViewStates = { TopBarViewStates() }
    val createActions: () -> Photo2StickerTopBarActions = { Photo2StickerTopBarActions() }

    /**
     * Double-checked lazy init. The volatile read skips locking once the field is set, and the
     * second read inside synchronized(this) keeps two racing threads from creating two trackers. A
     * factory result of another type fails the cast.
     */
    val photo2StickerEventTracker: IPhoto2StickerEventTracker
        get() = eventTrackerInstance ?: synchronized(this) {
            eventTrackerInstance
                ?: (ServiceFactory.photo2StickerEventTracker() as IPhoto2StickerEventTracker).also { eventTrackerInstance = it }
        }

    /**
     * Same double-checked pattern as the event tracker, cached in perfTrackerInstance.
     */
    val photo2StickerPerfTracker: IPhoto2StickerPerfTracker
        get() = perfTrackerInstance ?: synchronized(this) {
            perfTrackerInstance
                ?: (ServiceFactory.photo2StickerPerfTracker() as IPhoto2StickerPerfTracker).also { perfTrackerInstance = it }
        }

    /**
     * Same double-checked pattern, cached in uploadServiceInstance; the same instance serves both
     * the external upload services and uploadSticker.
     */
    val imPhoto2StickerUploadService: IIMPhoto2StickerUploadService
        get() = uploadServiceInstance ?: synchronized(this) {
            uploadServiceInstance
                ?: (ServiceFactory.imPhoto2StickerUploadService() as IIMPhoto2StickerUploadService).also { uploadServiceInstance = it }
        }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun hide() {
        setState { copy(isVisible = false) }
    }

    /**
     * The base show runs before isVisible flips to true; hide only updates state.
     */
    override fun show() {
        super.show()
        setState { copy(isVisible = true) }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers a key-down listener that wraps this component with the injected activity
        // registry.
        avListenableActivityRegistry.registerListener(KeyDownListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The path is copied to a local so the background job works on a fixed non-null value.
        // GlobalScope keeps the deletion independent of this component's lifecycle, which is
        // ending here.
        val path = tempFilePath
        if (path != null) {
            GlobalScope.launch(Dispatchers.IO) {
                LocalFile(path).delete()
            }
        }
    }

    /**
     * shareToStory is only honoured while the gate is off. With the gate on, GIF2STICKER forces
     * true and every other mode not routed to an upload service passes false. Example: gate on,
     * LIVE_PHOTO with live disabled is compiled in process as a static image via
     * startUpload(false).
     */
    override fun createSticker(shareToStory: Boolean) {
        if (!PhotoSwapFeatureGateV2.isEnabled()) {
            startUpload(shareToStory)
            return
        }
        when (editMode) {
            EditMode.VIDEO2STICKER -> uploadVideo2Sticker()
            EditMode.LOCAL_VIDEO -> uploadLocalVideo()
            EditMode.GIF2STICKER -> startUpload(true)
            EditMode.LIVE_PHOTO -> {
                if (photo2stickerPreviewApi.isLiveEnabled()) {
                    uploadLivePhoto()
                } else {
                    startUpload(false)
                }
            }
            else -> startUpload(false)
        }
    }

    override fun viewStateFactory(): () -> TopBarViewStates {
        return createViewState
    }

    override fun actionsFactory(): () -> Photo2StickerTopBarActions {
        return createActions
    }

    fun canShowPreview(): Boolean {
        return true
    }

    /**
     * canShowPreview returns true, so this always opens the editor.
     */
    fun maybeShowEditor() {
        if (canShowPreview()) {
            editorApi.showEditor()
        }
    }

    private fun startUpload(shareToStory: Boolean) {
        // Runs in lifecycleScope, so the compile and upload are tied to the host lifecycle. The
        // handler drops anything that escapes createPhotoSticker's own catch.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            createPhotoSticker(shareToStory)
        }
    }

    private fun uploadLivePhoto() {
        startUploadService(ServiceLocator30.UPLOAD_LIVE_PHOTO_SERVICE)
    }

    private fun uploadLocalVideo() {
        startUploadService(ServiceLocator30.UPLOAD_LOCAL_VIDEO_SERVICE)
    }

    private fun uploadVideo2Sticker() {
        startUploadService(ServiceLocator30.UPLOAD_VIDEO2STICKER_SERVICE)
    }

    private fun startUploadService(serviceType: ServiceLocator30) {
        // The external service owns the whole flow; if it throws, the handler only dismisses the
        // loading dialog.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> DialogUtil.dismissSafely(permissionGuard) }) {
            imPhoto2StickerUploadService.startUploadService(activity, serviceType, video2StickerModel)
        }
    }

    /**
     * Reads the enter_method and media_source serializable extras from the launching intent. A
     * missing intent, a missing extra or an extra of another type falls back to resolveEnterMethod
     * or defaultMediaSource. The companion's reporter also uses this.
     */
    private inline fun withEntryInfo(block: (EnterMethod5, MediaSource11) -> Unit) {
        val enterMethod = activity.intent?.getSerializableExtra("enter_method") as? EnterMethod5 ?: resolveEnterMethod()
        val mediaSource = activity.intent?.getSerializableExtra("media_source") as? MediaSource11 ?: defaultMediaSource()
        block(enterMethod, mediaSource)
    }

    /**
     * Reports the attempt with the fixed "chat" scene, the media type from editMode and the
     * current session info; once started is set, later calls do nothing.
     */
    private fun startCreation(shareToStory: Boolean) {
        if (started) return
        started = true
        val mediaType = resolveMediaType()
        withEntryInfo { enterMethod, mediaSource ->
            photo2StickerEventTracker.onCreationAttempt("chat", enterMethod, mediaType, mediaSource, ServiceLocator5.instance.sessionInfo())
        }
    }

    /**
     * Both video modes collapse to VIDEO, and every mode not listed counts as IMAGE.
     */
    private fun resolveMediaType(): MediaType12 {
        return when (editMode) {
            EditMode.VIDEO2STICKER, EditMode.LOCAL_VIDEO -> MediaType12.VIDEO
            EditMode.GIF2STICKER -> MediaType12.GIF
            EditMode.LIVE_PHOTO -> MediaType12.LIVE_PHOTO
            else -> MediaType12.IMAGE
        }
    }

    /**
     * Branch order matters. LIVE_PHOTO wins even when shareToStory is true, and shareToStory
     * forces GIF before the video modes are checked. Example: VIDEO2STICKER gives GIF with
     * shareToStory true and AWEME with false.
     */
    private fun resolveSourceType(shareToStory: Boolean): PerfResourceType {
        return when {
            editMode == EditMode.LIVE_PHOTO -> PerfResourceType.LIVE_PHOTO
            editMode == EditMode.GIF2STICKER || shareToStory -> PerfResourceType.GIF
            editMode == EditMode.VIDEO2STICKER -> PerfResourceType.AWEME
            editMode == EditMode.LOCAL_VIDEO -> PerfResourceType.LOCAL_VIDEO
            else -> PerfResourceType.STATIC_PHOTO
        }
    }

    /**
     * This when has no else, so it must stay exhaustive over PerfResourceType. Static photos
     * report 0, and each animated type maps to the MediaType12 whose trimming rule applies.
     */
    private fun getDurationForType(sourceType: PerfResourceType): Long {
        return when (sourceType) {
            PerfResourceType.STATIC_PHOTO -> 0L
            PerfResourceType.GIF -> getTrimmedDuration(MediaType12.GIF)
            PerfResourceType.LIVE_PHOTO -> getTrimmedDuration(MediaType12.LIVE_PHOTO)
            PerfResourceType.AWEME, PerfResourceType.LOCAL_VIDEO -> getTrimmedDuration(MediaType12.VIDEO)
        }
    }

    /**
     * Describes the compiled output for perf reports: dimensions from the compile result, and a
     * size of 0 if reading the file length throws.
     */
    private fun buildCompileResult(shareToStory: Boolean, compileResult: Photo2StickerCompileResult): Photo2StickerPerfResourceInfo {
        val sourceType = resolveSourceType(shareToStory)
        val width = compileResult.width
        val height = compileResult.height
        val fileSize = try {
            LocalFile(compileResult.filePath).length()
        } catch (e: Throwable) {
            0L
        }
        val duration = getDurationForType(sourceType)
        return Photo2StickerPerfResourceInfo(sourceType, width, height, fileSize, duration)
    }

    /**
     * Describes the source media from originVideoInfo in the same shape. It serves as perf info
     * for failures that happen before any output file exists.
     */
    private fun buildOriginResult(shareToStory: Boolean): Photo2StickerPerfResourceInfo {
        val sourceType = resolveSourceType(shareToStory)
        val width = video2StickerModel.originVideoInfo.width
        val height = video2StickerModel.originVideoInfo.height
        val fileSize = try {
            LocalFile(video2StickerModel.originVideoInfo.filePath).length()
        } catch (e: Throwable) {
            0L
        }
        val duration = getDurationForType(sourceType)
        return Photo2StickerPerfResourceInfo(sourceType, width, height, fileSize, duration)
    }

    /**
     * Only the FEED entry mode maps to LONG_PRESS; every other value, including a missing extra or
     * CHATROOM, gives FAVOURITE_TAB.
     */
    private fun resolveEnterMethod(): EnterMethod5 {
        val entryMethod = activity.intent?.let { getSafeStringExtra(it, "video2sticker_entry_mode") }
        return when (entryMethod) {
            VideoStickerEntryMethod.FEED.method -> EnterMethod5.LONG_PRESS
            VideoStickerEntryMethod.CHATROOM.method -> EnterMethod5.FAVOURITE_TAB
            else -> EnterMethod5.FAVOURITE_TAB
        }
    }

    private fun defaultMediaSource(): MediaSource11 {
        return MediaSource11.GALLERY
    }

    /**
     * The trim span is clamped to at least 0 before type rules apply. Example: start 2000 and end
     * 5000 give 3000. VIDEO returns 3000 unless the trim is a single frame, and a span of 0 falls
     * back to the origin duration. GIF prefers a positive origin duration over the span.
     * LIVE_PHOTO reports the span only when live preview is enabled.
     */
    private fun getTrimmedDuration(mediaType: MediaType12): Long {
        var duration = video2StickerModel.videoTimeTrimData.endTime - video2StickerModel.videoTimeTrimData.startTime
        if (duration < 0L) duration = 0L
        return when (mediaType) {
            MediaType12.IMAGE -> 0L
            MediaType12.LIVE_PHOTO -> {
                if (photo2stickerPreviewApi.isLiveEnabled()) duration else 0L
            }
            MediaType12.GIF -> {
                val originDuration = video2StickerModel.originVideoInfo.duration
                if (originDuration > 0L) originDuration else duration
            }
            MediaType12.VIDEO -> {
                if (video2StickerModel.videoTimeTrimData.isSingleFrame) 0L
                else if (duration > 0L) duration else video2StickerModel.originVideoInfo.duration
            }
        }
    }

    /**
     * The error toast is posted on Main because callers may be on any dispatcher; the caller
     * decides what a false result means.
     */
    suspend fun isNetworkAvailable(): Boolean {
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            return true
        }
        withContext(Dispatchers.Main) {
            imPhoto2StickerUploadService.showNetworkErrorToast(activity)
        }
        return false
    }

    suspend fun createPhotoSticker(shareToStory: Boolean) {
        // Origin info is built first so every failure path has perf data. startCreation runs
        // before the network check, so the attempt is logged even when offline.
        val originInfo = buildOriginResult(shareToStory)
        startCreation(shareToStory)
        if (!isNetworkAvailable()) {
            // The offline path reports a failed creation but skips handleCreationFailure, so no
            // failure perf events or misc toast follow.
            reportPhotoStickerCreated(this, false, null)
            return
        }
        try {
            DialogUtil.showSafely(permissionGuard)
            val compileStart = System.currentTimeMillis()
            // A var because the withContext lambdas below assign it.
            var taskResult: StickerTaskResult? = null
            // Animated stickers are rendered from the video source, static ones from the cutout bitmap.
            if (shareToStory) {
                withContext(Dispatchers.IO) {
                    taskResult = compileSticker(activity, model, video2StickerTextApi, photo2stickerPreviewApi, null)
                }
            } else {
                withContext(Dispatchers.IO) {
                    taskResult = compileSticker(activity, model, video2StickerTextApi, photo2stickerPreviewApi, photo2StickerOutlineApi)
                }
            }
            // A CompileFailure, such as rejected text, goes straight to failure handling with
            // origin info. A null or unknown result throws, is caught below and is reported as
            // MISCELLANEOUS.
            val compileResult = when (val result = taskResult) {
                is CompileFailure -> {
                    handleCreationFailure(shareToStory, result.errorCode, originInfo)
                    return
                }
                is CompileSuccess -> result.result
                else -> throw NoWhenBranchMatchedException()
            }
            // The measured span includes text review, editor setup and the frame export.
            val compileDuration = System.currentTimeMillis() - compileStart
            val perfInfo = buildCompileResult(shareToStory, compileResult)
            // getOrNull turns a failed upload Result into null, which is reported as
            // UPLOAD_DM_FAIL with the compiled file's perf info.
            val uploadResult = withContext(Dispatchers.IO) {
                imPhoto2StickerUploadService.uploadSticker(activity, compileResult.filePath, shareToStory, perfInfo)
            }.getOrNull()
            if (uploadResult == null) {
                handleCreationFailure(shareToStory, CompileErrorCode.UPLOAD_DM_FAIL, perfInfo)
                return
            }
            // Dismissed before either outcome so the success toast or ban panel is not covered by
            // the dialog.
            DialogUtil.dismissSafely(permissionGuard)
            when (uploadResult) {
                is UploadSuccess -> {
                    // The activity finishes before the success report and perf events are sent.
                    // Those events read only this component's fields and the compile result.
                    ToastUtils.showToast(activity, -1,
                        ToastText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhjMrKnYNPGu7x1KOptQEiXwhyBUG7ykJMc7OqYdpenPV18SDs0gIcY33q67r9P6qmag==", null))
                    activity.finish()
                    reportPhotoStickerCreated(this, true, uploadResult.stickerId)
                    photo2StickerPerfTracker.trackPhoto2StickerCompilePerf(shareToStory, compileResult.width, compileResult.height,
                        compileDuration, perfInfo, ServiceLocator5.instance.sessionInfo())
                    photo2StickerPerfTracker.trackPhoto2StickerCreationPerf(System.currentTimeMillis() - startTime, true, perfInfo, null,
                        ServiceLocator5.instance.sessionInfo())
                }
                UploadBanned -> {
                    photo2stickerBanApi?.show()
                    // CREATOR_BAN suppresses the generic error toast in handleCreationFailure,
                    // since the ban panel has already been shown.
                    handleCreationFailure(shareToStory, CompileErrorCode.CREATOR_BAN, perfInfo)
                }
            }
        } catch (e: Exception) {
            // A CompileErrorException keeps its own code. Any other exception becomes
            // MISCELLANEOUS and is sent to ErrorReporter. Origin info is used because compile
            // output may not exist yet.
            val compileError = (e as? CompileErrorException)?.compileError ?: CompileErrorCode.MISCELLANEOUS
            if (compileError == CompileErrorCode.MISCELLANEOUS) {
                ErrorReporter.report(e, "photo_sticker_creation_error")
            }
            handleCreationFailure(shareToStory, compileError, originInfo)
        }
    }

    /**
     * Audit and ban codes skip the generic toast because reviewStickerTexts or the ban panel has
     * already shown its own UI. Every code still produces a failed creation report, a failure
     * event and an end-to-end creation perf event.
     */
    private fun handleCreationFailure(shareToStory: Boolean, errorCode: CompileErrorCode, perfInfo: Photo2StickerPerfResourceInfo) {
        DialogUtil.dismissSafely(permissionGuard)
        when (errorCode) {
            CompileErrorCode.AUDIT_TEXT_NO_PASS, CompileErrorCode.AUDIT_TEXT_FAIL, CompileErrorCode.CREATOR_BAN -> {}
            else -> imPhoto2StickerUploadService.showMiscErrorToast(activity)
        }
        reportPhotoStickerCreated(this, false, null)
        photo2StickerPerfTracker.trackFailure(shareToStory, errorCode, perfInfo, ServiceLocator5.instance.sessionInfo())
        photo2StickerPerfTracker.trackPhoto2StickerCreationPerf(System.currentTimeMillis() - startTime, false, perfInfo, errorCode,
            ServiceLocator5.instance.sessionInfo())
    }

    /**
     * Returns CompileFailure only when text review fails; any other error propagates to the
     * caller. Otherwise it suspends until the continuation handed to FrameSaveCallback is resumed,
     * then wraps the value in CompileSuccess. A null stickerOutlineApi, or a null cutout, selects
     * the video-source branch.
     */
    suspend fun compileSticker(
        activity: Activity,
        model: VideoPublishEditModel,
        stickerTextApi: Video2StickerTextApi,
        stickerPreviewApi: Photo2stickerPreviewApi,
        stickerOutlineApi: Photo2StickerOutlineApi?
    ): StickerTaskResult {
        val workspaceDir = AVServiceLocator.get().creativeEnvironment().getPathService()
            .getWorkspacePath(model.creativeInfo, WorkspaceType.VIDEO_2_STICKER, "", true)
        // The workspace directory is wiped first; the cutout PNG and the output PNG are later
        // written under the same workspace path.
        FileUtils4.deleteRecursively(LocalFile(workspaceDir))
        // Text sticker models are read on Main and reduced to their strings for review.
        val texts = withContext(Dispatchers.Main) {
            stickerTextApi.textStickerModels().map { it.textStr }
        }
        if (texts.isNotEmpty()) {
            // Review perf is built with shareToStory fixed to false, so a GIF story sticker from a
            // video mode is tagged with the video source type here.
            val reviewResult = reviewStickerTexts(texts, activity, buildOriginResult(false))
            val error = reviewResult.exceptionOrNull()
            if (error != null) {
                val compileError = (error as? CompileErrorException)?.compileError ?: CompileErrorCode.MISCELLANEOUS
                return CompileFailure(compileError)
            }
        }
        // Text images are exported only when at least one text exists.
        val textImages = if (texts.isEmpty()) {
            emptyMap()
        } else {
            TextStickerImages.export(stickerTextApi)
        }
        val textStickers: List<TextStickerModel> = stickerTextApi.textStickerModels()
        val bitmap: Bitmap? = stickerOutlineApi?.cutoutBitmap()
        val params = Video2StickerCompileParams(activity, model, textImages, textStickers, bitmap, stickerPreviewApi)
        val compileResult = suspendCoroutine<Photo2StickerCompileResult> { continuation ->
            val editorFactory: EditorFactory = NleEditorFactory(EditorConfig())
            editorFactory.init(activity, EditorParams.fromModel(model, -1, -1, -1), null, LifecycleOwners.from(activity))
            val editor = editorFactory.createEditor() as NleEditSession
            // Ratio and size both come from CanvasConfig and are set before any track is added.
            // The normalized text positions below are relative to this canvas.
            editor.getNleModel().setCanvasRatio(CanvasConfig.WIDTH.toFloat() / CanvasConfig.HEIGHT)
            editor.setCanvasSize(CanvasConfig.WIDTH, CanvasConfig.HEIGHT)
            if (bitmap == null) {
                val slot = NLETrackSlot()
                val video = NLESegmentVideo()
                // Origin durations are multiplied by 1000 before reaching the editor objects. For
                // example, a duration of 3000 becomes 3000000. A single-frame trim gives the
                // resource the image type with a fixed 1000 instead.
                video.LJJIIJ(0L)
                if (!params.videoModel().videoTimeTrimData.isSingleFrame) {
                    video.LJJIII(params.videoModel().originVideoInfo.duration * 1000L)
                }
                val av = NLEResourceAV()
                if (params.videoModel().videoTimeTrimData.isSingleFrame) {
                    av.LJIIL(ResourceType.IMAGE)
                    av.LJIIIIZZ(params.videoModel().originVideoInfo.filePath)
                    av.setDuration(1000L)
                } else {
                    av.LJIIL(ResourceType.VIDEO)
                    av.LJIIIIZZ(params.videoModel().originVideoInfo.filePath)
                    av.setDuration(params.videoModel().originVideoInfo.duration * 1000L)
                }
                video.LJIJJ(av)
                val canvas = NLEStyCanvas()
                canvas.LJI(CanvasType.COLOR)
                canvas.LIZLLL(0L)
                video.LJJIJL(canvas)
                slot.LJJIZ(video)
                // Copies the scale, offset and rotation from the preview onto the base slot, so
                // the render matches the user's placement.
                val transform = stickerPreviewApi.stickerTransform()
                slot.setScale(transform.scale)
                slot.setTransformX(transform.transformX)
                slot.setTransformY(transform.transformY)
                slot.setRotation(transform.rotation)
                val track = NLETrack()
                track.LJJIFFI(true)
                track.LIZIZ(slot)
                // The video track is added to the editor's model and committed before text
                // stickers are layered on top.
                editor.nleEditor.LJIIIIZZ().addTrack(track)
                editor.commit()
            } else {
                // The cutout is saved as a PNG at quality 100 under a timestamped name. Its
                // dimensions are read back from the file and passed to the resource, and the
                // segment gets a fixed 60000 length.
                val imagePath = StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append(AVServiceLocator.get().creativeEnvironment().getPathService()
                        .getWorkspacePath(model.creativeInfo, WorkspaceType.VIDEO_2_STICKER, "", true))
                    .append(System.currentTimeMillis()).append(".png"))
                BitmapSaver2.save(bitmap, imagePath, Bitmap.CompressFormat.PNG, 100)
                val track = NLETrack()
                val slot = NLETrackSlot()
                val video = NLESegmentVideo()
                val resourceType = ResourceType.IMAGE
                val fileInfo = VideoFileInfoFactory.create(imagePath, resourceType)
                val av = NLEResourceAV()
                av.LJIIL(resourceType)
                av.setDuration(60000L)
                av.LJII(fileInfo.height)
                av.LJIILIIL(fileInfo.width)
                av.LJIIIIZZ(imagePath)
                video.LJIJJ(av)
                video.LJJIIJ(0L)
                video.LJJIII(60000L)
                val canvas = NLEStyCanvas()
                canvas.LIZLLL(0L)
                video.LJJIJL(canvas)
                slot.LJJIZ(video)
                track.LIZIZ(slot)
                val trackResult = Result.success(track)
                if (trackResult.isFailure) {
                    throw trackResult.exceptionOrNull() ?: IllegalStateException()
                }
                val nleEditor: NLEEditor = editor.getEditorContext().nleEditor
                // If the editor has no model, the image track is not added.
                val nleModel: NLEModel? = nleEditor.LJIIIIZZ()
                if (nleModel != null) {
                    track.LJJIFFI(true)
                    nleModel.addTrack(track)
                }
                nleEditor.LIZJ()
            }
            editor.commit()
            // Sorting by zIndex ascending while each slot takes the current maximum layer plus one
            // stacks the stickers in z order. Stickers without an exported image path are skipped.
            for (textSticker in textStickers.sortedBy { it.baseStickerModel.zIndex }) {
                val textImagePath = params.textImagePaths[StickerIdHelper.keyOf(textSticker)]
                if (!textImagePath.isNullOrEmpty()) {
                    val slot = NLETrackSlot()
                    slot.setLayer(editor.getNleModel().getLayerMax() + 1)
                    // Convert the sticker offset into normalized canvas coordinates.
                    val x = textSticker.baseStickerModel.translateX * 2.0f / CanvasConfig.WIDTH
                    // Doubling over the canvas size maps the offset into a range two units wide,
                    // and the y sign is flipped. Example: with a canvas 1000 wide, translateX 250
                    // gives 0.5.
                    val y = textSticker.baseStickerModel.translateY * -2.0f / CanvasConfig.HEIGHT
                    val position = PointF(x, y)
                    slot.setTransformX(position.x)
                    slot.setTransformY(position.y)
                    // The sticker scale is multiplied by the canvas width over the width for the
                    // video's aspect ratio. Example: 1000 over 500 doubles a scale of 0.8 to 1.6.
                    slot.setScale(textSticker.baseStickerModel.scale
                        * (CanvasConfig.WIDTH / CanvasSizeUtils.widthForRatio(CropRatioMapper.aspectRatioOf(params.videoModel()))))
                    val imageSize = BitmapDecoder.decodeSize(textImagePath)
                    val canvasWidth = CanvasConfig.WIDTH
                    // The canvas height is derived from the width and the video aspect ratio,
                    // truncated by toInt. Example: width 1000 at ratio 0.5 gives 2000, so a
                    // 200x100 image gets relative size 0.2 by 0.05.
                    val canvasHeight = (canvasWidth / CropRatioMapper.aspectRatioOf(params.videoModel())).toInt()
                    slot.setRelativeWidth(imageSize[0].toFloat() / canvasWidth)
                    slot.setRelativeHeight(imageSize[1].toFloat() / canvasHeight)
                    // The rotation is negated when copied to the slot.
                    slot.setRotation(-textSticker.baseStickerModel.rotation)
                    slot.setStartTime(0L)
                    // The end time is the trim span times 1000 (start 2000 and end 5000 give
                    // 3000000); a single-frame trim leaves the end unset.
                    if (!params.videoModel().videoTimeTrimData.isSingleFrame) {
                        slot.setEndTime((params.videoModel().videoTimeTrimData.endTime - params.videoModel().videoTimeTrimData.startTime)
                            * 1000)
                    }
                    val sticker = NLESegmentImageSticker()
                    val node = NLEResourceNode()
                    node.LJIIIIZZ(textImagePath)
                    node.LJIIL(ResourceType.IMAGE)
                    sticker.LJIIJ(node)
                    slot.LJJIZ(sticker)
                    val stickerModel: NLEModel = editor.getNleModel()
                    val track = NLETrack()
                    // The track layer mirrors the sticker's zIndex and is tagged as a sticker
                    // track through both the extra and the track type.
                    track.setLayer(textSticker.baseStickerModel.zIndex)
                    track.setExtra("track_type", "sticker")
                    track.LJJI(TrackType.STICKER)
                    track.LIZIZ(slot)
                    stickerModel.addTrack(track)
                }
            }
            editor.commit()
            // Output goes to a new timestamped PNG in the same workspace. Only frame 0 is
            // requested, at the lazily computed outputSize, and the callback receives the path,
            // continuation, params and editor.
            val outputPath = StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append(AVServiceLocator.get().creativeEnvironment().getPathService()
                    .getWorkspacePath(params.editModel.creativeInfo, WorkspaceType.VIDEO_2_STICKER, "", true))
                .append(System.currentTimeMillis()).append(".png"))
            editor.getImages(intArrayOf(0), params.outputSize.value.first, params.outputSize.value.second,
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL, FrameSaveCallback(outputPath, continuation, params, editor))
        }
        return CompileSuccess(compileResult)
    }

    /**
     * A failed review and a thrown error both send an audit perf event, show a toast on Main and
     * return a failed Result. A rejection becomes AUDIT_TEXT_NO_PASS, while any Throwable,
     * including one from the rejection toast, becomes AUDIT_TEXT_FAIL. A pass sends a successful
     * audit event.
     */
    suspend fun reviewStickerTexts(texts: List<String>, activity: Activity, perfInfo: Photo2StickerPerfResourceInfo): Result<Unit> {
        val reviewStart = System.currentTimeMillis()
        try {
            val response: Video2StickerTextReviewResponse = TextReviewRepository.review(texts)
            if (!response.isPass) {
                photo2StickerPerfTracker.trackPhoto2StickerAuditPerf(System.currentTimeMillis() - reviewStart, false, false, perfInfo,
                    ServiceLocator5.instance.sessionInfo())
                withContext(Dispatchers.Main) {
                    TextReviewToasts.showNotPassed(activity, response)
                }
                return Result.failure(CompileErrorException(CompileErrorCode.AUDIT_TEXT_NO_PASS))
            }
        } catch (e: Throwable) {
            photo2StickerPerfTracker.trackPhoto2StickerAuditPerf(System.currentTimeMillis() - reviewStart, false, false, perfInfo,
                ServiceLocator5.instance.sessionInfo())
            withContext(Dispatchers.Main) {
                TextReviewToasts.showFailed(activity)
            }
            return Result.failure(CompileErrorException(CompileErrorCode.AUDIT_TEXT_FAIL))
        }
        photo2StickerPerfTracker.trackPhoto2StickerAuditPerf(System.currentTimeMillis() - reviewStart, true, false, perfInfo,
            ServiceLocator5.instance.sessionInfo())
        return Result.success(Unit)
    }

    companion object {
        @JvmStatic
        fun getSafeStringExtra(intent: Intent, key: String): String? {
            return try {
                intent.getStringExtra(key)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun reportPhotoStickerCreated(component: Photo2StickerTopBarComponent, success: Boolean, stickerId: String?) {
            val mediaType = component.resolveMediaType()
            component.withEntryInfo { enterMethod, mediaSource ->
                val tracker = component.photo2StickerEventTracker
                val outlineType = component.photo2StickerOutlineApi.outlineType()
                val hasText = component.video2StickerTextApi.textStickerModels().isNotEmpty()
                val textStickers: List<TextStickerModel> = component.video2StickerTextApi.textStickerModels()
                tracker.onCreatePhotoSticker("chat", enterMethod, mediaType, mediaSource, outlineType, hasText,
                    textStickers.map { it.textStr }, component.getTrimmedDuration(mediaType), success, stickerId,
                    ServiceLocator5.instance.sessionInfo())
            }
        }
    }
}
