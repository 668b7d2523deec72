/*
 * Manages a canvas-mode video edit: it keeps one canvas transform (translation, scale, rotation)
 * in step across the editor session, the canvas preview and the main timeline track, and builds
 * interactive sticker structs from the canvas bounds. Dependencies come from diContainer, and the
 * preview, toolbar and sticker objects are created on first access. onCreate must run before the
 * rest: it attaches the CanvasScene, may hide the toolbar and registers the observers. onDestroy
 * disposes the subscriptions. Transform requests go through resolveFilterIndex, which caches the
 * filter index and the selected filter param as state shared by later calls.
 */
package app.ui

import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import async.Callback2
import com.bytedance.ies.nle.editor_jni.NLEKeyframe
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.CanvasVideoEditorTrackViewModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.filterparam.VEVideoTransformFilterParam
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import lambdas.ComponentObserver
import Y.StickerCallbackAdapter

/**
 * Canvas 编辑组件：管理画布变换参数、滤镜参数与互动贴纸
 */
class CanvasEditComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost6,
    private val sceneId: Int,
    private val gestureProvider: () -> GestureInteractCallback?
) : BaseComponent2(), EditCanvasApi, DiContainerOwner {

    override val apiComponent: EditCanvasApi = this

    private val disposables = DisposableBag()
    /**
     * Int.MIN_VALUE marks the index as not yet resolved, because resolveFilterIndex treats any
     * negative value as unset. selectedFilterParam above is the matching cached param and starts
     * as null.
     */
    private var canvasFilterIndex: Int = Int.MIN_VALUE

    // Canvas 特殊字段
    private var selectedFilterParam: CanvasFilterParam? = null
    private val previewSize = MutableLiveData<VESize>()
    private val previewListener = EditGestureGate(this)

    companion object

    val editModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi2 by diContainer.inject(EditPreviewApi2::class.java, null)
    val editToolbarApi: EditStateContract by diContainer.inject(EditStateContract::class.java, null)
    /**
     * These two are nullable lazy lookups, so every use goes through ?. and is skipped when
     * nothing is registered.
     */
    private val autoPlayAPI: EffectsController? by diContainer.injectLazy(EffectsController::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by diContainer.injectLazy(EditPrePublishApi::class.java, null)

    // 延迟创建的画布相关对象
    @Suppress("UNCHECKED_CAST")
    val stickerListViewModel: StickerListSource by lazy(AwS535S0100000_8(this, 286) as () -> StickerListSource)
    @Suppress("UNCHECKED_CAST")
    val canvasPreviewApi: CanvasPreviewApi by lazy(AwS535S0100000_8(this, 284) as () -> CanvasPreviewApi)
    @Suppress("UNCHECKED_CAST")
    val toolbarApi: EditContext by lazy(AwS535S0100000_8(this, 285) as () -> EditContext)

    /**
     * This is assigned only in onCreate, so showPauseConfirmDialog throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var canvasScene: CanvasScene

    // ==================== 核心逻辑 ====================

    /**
     * 统一处理 canvas filter index 的逻辑
     */
    private fun resolveFilterIndex(onSuccess: (Int) -> Unit) {
        // The reset runs on every call, before either branch is chosen.
        editPrePublishApi?.reset()
        if (selectedFilterParam != null) {
            // If a param is already cached but the index is still the sentinel, the index is read
            // once from the track view model, or set to 1 when there is no model. For example, a
            // first call with a cached param and no model gives the callback 1.
            if (canvasFilterIndex < 0) {
                val model = CanvasVideoEditorTrackViewModel.get(parentScene.mView)
                canvasFilterIndex = if (model != null) model.filterIndex else 1
            }
            onSuccess(canvasFilterIndex)
            return
        }
        val model = CanvasVideoEditorTrackViewModel.get(parentScene.mView)
        // If there is no cached param and the model is missing or its index is invalid, onSuccess
        // is never called and the request is dropped.
        if (model != null && model.isFilterIndexValid()) {
            canvasFilterIndex = model.filterIndex
            selectedFilterParam = editModel.getCanvasVideoData()?.getTransformList()?.firstOrNull()
            // If the canvas data has no transforms, a new param with clip index 0 is created,
            // cached and stored in the canvas data, so later calls take the cached branch.
            if (selectedFilterParam == null) {
                editModel.getCanvasVideoData()?.let { video ->
                    CanvasFilterParam().apply { setClipIndex(0) }.also { param ->
                        selectedFilterParam = param
                        video.putTransform(param)
                    }
                }
            }
            onSuccess(model.filterIndex)
        }
    }
    private fun setupLiveDataObservers() {
        autoPlayAPI?.applyInterceptor(previewListener)
        // Each observer is bound to this component's lifecycle. The three ComponentObserver
        // instances differ only by their numeric tag.
        stickerListViewModel.stickerLiveData.observe(this, ComponentObserver(this, 61))
        editPreviewApi.previewLiveData.observe(this, ComponentObserver(this, 62))

        (editPreviewApi as? VideoPublishEditView)?.playingLiveData
            ?.observe(this, ComponentObserver(this, 63))

        // The editor observer is registered only if a draft already exists when this runs. A draft
        // set later is not observed here.
        editPreviewApi.draftLiveData.value?.let { editor ->
            NleModelProvider.sessionOf(editor)?.editor
                ?.also { nleEditor ->
                    nleEditor.observeEditor(
                        "EditCanvasComponent#registerObserver",
                        this,
                        EditorPlayerHolder2(this)
                    )
                }
        }
    }
    override fun applyTransform(param: CanvasFilterParam) {
        // Without a draft, nothing is applied, neither to the session nor to the preview.
        val editor = editPreviewApi.draftLiveData.value ?: return
        val settings = CanvasTransformSettings().apply {
            scale = param.getScaleFactor()
            transX = param.getTransX()
            transY = param.getTransY()
            degree = param.getDegree()
        }
        // requireNotNull throws IllegalArgumentException when the draft has no session. The same
        // values are then copied into the preview transform, so the session and the preview agree.
        requireNotNull(NleModelProvider.sessionOf(editor))
            .canvasSettings()
            .applySettings(settings)
        applyTransformParams(param)
    }

    override fun setToolbarVisibility(visible: Boolean) {
        toolbarApi.setVisible(visible)
    }
    override fun applyDefaultFilterById(param: CanvasFilterParam) {
        canvasPreviewApi.filterApplier.applyFilterById("default", param)
    }

    @Suppress("UNCHECKED_CAST")
    override fun applySystemTransform(request: TransformRequest) {
        // The request is applied only once resolveFilterIndex reaches its callback. Otherwise it
        // is silently ignored.
        resolveFilterIndex(AwS366S0200000_7(this, request, 69) as (Int) -> Unit)
    }
    fun checkVideoSlotExists(): Boolean {
        val slots = editPreviewApi.draftLiveData.value
            ?.let { draft -> NleModelProvider.modelOf(draft) }
            ?.getMainTrack()
            ?.LJIIZILJ() ?: return false
        for (slot in slots) {
            // A slot counts if its LJIJJ() list is non-empty, or if it has a main segment of type
            // Video. The first slot that counts decides the result through isFeatureEnabled().
            // With no draft, no track or no such slot, the result is false.
            if (slot.LJIJJ().size <= 0 &&
                (!TrackUtils.hasMainSegment(slot) || !TrackUtils.isSegmentOfType(slot, EffectType1.Video))
            ) {
                continue
            }
            return isFeatureEnabled()
        }
        return false
    }

    override fun getInteractStickerStruct(): List<InteractStickerStruct>? {
        val canvasVideoData = editModel.getCanvasVideoData()
        val enableVVInteract = canvasVideoData?.getExtra()?.getEnableVVInteract() ?: false
        // The method returns null when the canvas data or its extra is missing, or when the flag
        // is off.
        if (!enableVVInteract) return null

        val previewApi = canvasPreviewApi
        val videoSize = previewApi.videoSize
        val bounds = previewApi.getCanvasBounds()
        // Bounds hold ((left, top), (right, bottom)). For example, ((100, 200), (500, 800)) gives
        // center (300, 500) and extent (400, 600), and both are then normalized against videoSize.
        val rect = RectF(bounds.first.first, bounds.first.second, bounds.second.first, bounds.second.second)
        val center = PointF(rect.centerX(), rect.centerY())
        val extent = PointF(rect.width(), rect.height())
        val cropInfo = Pair(
            CanvasPreviewApi.normalizePoint(videoSize, center),
            CanvasPreviewApi.normalizePoint(videoSize, extent)
        )
        val duration = editModel.getVideoLength()
        if (canvasVideoData == null) return null

        return canvasVideoData.getTransformList()?.map { transform ->
            if (canvasVideoData.isInteractCanvas()) {
                // For an interact canvas, the return leaves the whole method. The result is the
                // struct plus a mention sticker, built from this first transform alone.
                val struct = InteractStructFactory.createStructModel(
                    8,
                    transform.getDegree() * 1.0f,
                    transform.getScaleFactor(),
                    cropInfo.first,
                    cropInfo.second,
                    duration
                )
                struct.setMentionInfo(
                    canvasVideoData.getExtra()?.getForwardCanvasExtra()?.getVideoShareBackwardsMention()
                )
                return mutableListOf(struct, createMentionSticker(transform, canvasVideoData, cropInfo, duration))
            }
            // For post or story backwards mentions, the method likewise returns early with a
            // mention sticker and an initial mention sticker. For any other scenario, each
            // transform maps to one initial mention sticker.
            when (canvasVideoData.getExtra()?.getForwardCanvasExtra()?.getVideoShareBackwardsMention()?.getScenario()) {
                MentionScenario.POST_BACKWARDS_MENTION.value,
                MentionScenario.STORY_BACKWARDS_MENTION.value -> return listOf(
                    createMentionSticker(transform, canvasVideoData, cropInfo, duration),
                    createInitialMentionSticker(transform, canvasVideoData, cropInfo, duration)
                )
            }
            createInitialMentionSticker(transform, canvasVideoData, cropInfo, duration)
        }
    }

    override fun applyTransformParams(param: CanvasFilterParam) {
        // This writes into the preview's live transform object. It does not touch the editor
        // session.
        canvasPreviewApi.transformParam().apply {
            transX = param.getTransX()
            transY = param.getTransY()
            scaleFactor = param.getScaleFactor()
            degree = param.getDegree()
        }
    }
    fun syncTransformToTimeline() {
        val editor = editPreviewApi.draftLiveData.value ?: return
        val model = NleModelProvider.modelOf(editor)
        val mainTrack = NleModelProvider.modelOf(editor)?.getMainTrack()

        // The player position is in milliseconds and is converted to microseconds for the slot
        // calls below.
        val currentTimeUs = TrackUtils.millisToMicros(editor.getCurrentPosition())
        val editor2 = NleModelProvider.sessionOf(editor)?.editor

        (NleModelProvider.modelOf(editor))?.getMainTrack()?.LJIIZILJ()
            ?.filter {
                // This uses the same slot rule as checkVideoSlotExists.
                it.LJIJJ().size > 0 ||
                    (TrackUtils.hasMainSegment(it) && TrackUtils.isSegmentOfType(it, EffectType1.Video))
            }
            ?.forEach { slot ->
                if (TrackUtils.isSpecialSlot(slot)) {
                    // Special slots are synced through the timeline controller at the current
                    // time. Other slots get the time directly, and for Video slots only their
                    // Video-type keyframes are passed to LJJIJIIJIL.
                    NleModelProvider.sessionOf(editor)?.playerHolder?.getTimelineController()
                        ?.syncSlot(currentTimeUs, mainTrack, slot)
                    slot.LJII()
                } else {
                    slot.LJJIIZI(currentTimeUs)
                    if (TrackUtils.isSegmentOfType(slot, EffectType1.Video)) {
                        slot.LJJIII().filter {
                            (it as NLEKeyframe).LIZJ() == EffectType1.Video
                        }.forEach {
                            slot.LJJIJIIJIL(it as NLEKeyframe)
                        }
                    }
                }
                // Original audio is detached for each processed slot, but only when the model has
                // a realign target.
                if (model != null && AudioTrackSync.hasRealignTarget(model)) {
                    AudioTrackSync.detachOriginalAudio(model, slot)
                }
            }

        // These calls run once, after every slot has been processed.
        editor2?.LIZJ()
        editor2?.LJ()

        // The preview transform is then refreshed from the first node of the main track, so the
        // preview ends up matching the timeline.
        NleModelProvider.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.firstOrNull()?.let { node ->
            CanvasFilterParam().apply {
                setDegree(node.getRotation())
                setTransX(node.getTransformX())
                setTransY(node.getTransformY())
                setScaleFactor(node.getScale())
                applyTransformParams(this)
            }
        }
    }

    // ==================== 生命周期 ====================

    override fun onCreate() {
        super.onCreate()
        CanvasScene(diContainer, canvasPreviewApi).also { scene ->
            parentScene.add(sceneId, scene, "EditCanvasScene")
            canvasScene = scene
        }

        // Because && binds tighter than ||, link share hides the toolbar only together with a nows
        // shoot. Each of the other three conditions hides it on its own.
        if (editModel.isEnterFromLinkShare() &&
            ContentInfoUtils.hasNowsShoot(editModel) ||
            editModel.getAILivePhotoModel().isActive() ||
            FaceSmashChecker.isFaceSmash(editModel.creativeModel) ||
            editModel.creativeModel.stickerModel.liveShareStickerModels.isNotEmpty()
        ) {
            toolbarApi.setVisible(false)
        }

        setupLiveDataObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        autoPlayAPI?.applyInterceptor(previewListener)
        // This cancels the sticker subscriptions added in bindStickerPanel.
        disposables.dispose()
    }
    override fun bindStickerPanel(listener: StickerPanelListener): PendingResult<Unit>? {
        // The method returns null when there are no sticker items. Otherwise the items load on the
        // IO scheduler, are delivered on the main thread, and complete the returned pending
        // result.
        val stickerItems = stickerListViewModel.stickerItems ?: return null
        val callback = Callback2<Unit>()
        disposables.add(
            stickerItems
                .subscribeOn(IoScheduler2.io())
                .observeOn(MainScheduler2.mainThread())
                .subscribe(
                    StickerCallbackAdapter(callback, 2),
                    Executors2.ERROR_CONSUMER
                )
        )
        return callback.result
    }

    fun showPauseConfirmDialog() {
        val scene = canvasScene
        val confirmAction = AwS570S0100000_8(this, 294)

        // The dialog is built once per scene and cached in dialogShower. It is not cancelable, so
        // it closes only through its attached action.
        if (scene.dialogShower == null) {
            val builder = TextSheetBuilder(scene.requireActivity())
                .apply {
                    cancelable = false
                    messageRes = R.string.ka2
                    attach(AwS367S0200000_8(confirmAction, scene, 226))
                }
            scene.dialogShower = CoinTaskDialog(builder)
        }

        val holder = scene.dialogShower
        // Playback is paused and the dialog shown only when it is not already visible, so repeated
        // calls do not stack dialogs.
        if (holder == null || !holder.isDialogShowing()) {
            scene.editPreviewApi?.draftLiveData?.value?.pause()
            scene.dialogShower?.show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun applyVideoTransform(param: VEVideoTransformFilterParam) {
        // This follows the same gate as applySystemTransform: it takes effect only if a filter
        // index resolves.
        resolveFilterIndex(AwS366S0200000_7(this, param, 70) as (Int) -> Unit)
    }
}
