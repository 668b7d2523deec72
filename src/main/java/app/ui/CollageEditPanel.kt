package app.ui

import Y.ARunnableS100S0100000_15
import android.os.CountDownTimer
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS141S0201000_15
import kotlin.jvm.internal.AwS226S0300000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15
import ui.slot.UISlotComponent

/**
 * Panel for editing an image collage: builds collage tracks from the album images
 * and previews them in its own editor session.
 */
open class CollageEditPanel(
    val sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<PreviewShowingHost, CollageEditScene, CollageCloseAction, ImageCollageSceneActions>(sceneHost),
    PreviewShowingHost,
    DiContainerOwner {

    // ── Injected dependencies ──

    val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)

    val imageAlbumData: ImageAlbumData by DiInjection.inject(diContainer, ImageAlbumData::class.java, null)

    // ── Fields ──

    var collageImageList: List<CollageInnerImageInfo> = emptyList()

    // ── Component references ──

    private val imageProgressApi: ImageProgressApi by DiInjection.inject(diContainer, ImageProgressApi::class.java, null)

    val editPreviewApi: ImageEditPreviewApi by DiInjection.inject(diContainer, ImageEditPreviewApi::class.java, null)

    val isolateClipEditApi: ImageIsolateClipEditApi by DiInjection.inject(diContainer, ImageIsolateClipEditApi::class.java, null)

    val imageEditThumbnailApi: ImageEditThumbnailApi? by DiInjection.injectOptional(diContainer, ImageEditThumbnailApi::class.java, null)

    val collageApplier: CollageImageApplier by lazy(AwS542S0100000_15(this, 70))

    val nleEditor: NLEEditor? by lazy(AwS542S0100000_15(this, 71))

    val editorSession: EditorSession? by lazy(AwS542S0100000_15(this, 75))

    private val trackBuilder: CollageTrackBuilder by lazy(AFwS191S0000000_15.`get$arr$`(76))

    var isExiting = false
    var currentImageData: SingleImageData? = null
    var imageFilterController: ImageFilterController? = null

    private var progressDialog: LoadingProgressHUD? = null
    private var countDownTimer: CountDownTimer? = null

    // ── Lifecycle ──

    override fun createActions(): () -> ImageCollageSceneActions = AwS542S0100000_15(this, 73)

    override fun createCloseAction(): () -> CollageCloseAction = AwS542S0100000_15(this, 69)

    override fun observeShowing(observer: (Boolean) -> Unit) {
        imageProgressApi.pause(false)
        imageProgressApi.clearPreview()
        currentImageData = isolateClipEditApi.singleImageData
        checkEnterCondition(AwS409S0200000_15(this, observer, 13), AwS542S0100000_15(observer, 74))
    }

    fun onPageShown() {}

    fun onPageHidden() {}

    fun onPageReset() {}

    override fun isShowing(): Boolean = super.isShowing()

    fun onCloseClicked() {
        exit()
    }

    private fun exit() {
        ViewVisibilityUtils.hideInstant(isolateClipEditApi.pageConfig)
        hide()
        isolateClipEditApi.setAudioMuted(false)
        editPreviewApi.updateState(true, false, true, true)
        isExiting = false
        editPreviewApi.stateLiveData.value = CollageStateFactory.create()
    }

    override fun hide() {
        super.hide()
        releaseProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseProgress()
    }

    fun releaseProgress() {
        countDownTimer?.cancel()
        countDownTimer = null
        progressDialog?.let {
            it.dismiss()
            DialogUtils.dismissSafely(it)
        }
        progressDialog = null
    }

    // ── Enter condition check ──

    private fun checkEnterCondition(onEnter: () -> Unit, onReject: () -> Unit) {
        CollageHelper.checkEnter(model).also {
            if (!it.enableEnter) {
                it.message?.let { msg ->
                    val builder = CreativeToastBuilder().apply {
                        isCenterToast(true)
                        messageRes(msg)
                        acrossActivities(false)
                    }
                    ToastHelper.show(sceneHost.sceneContext, 6020, builder)
                }
                onReject()
                return
            }
        }
        if (currentImageData?.collageInfo == null &&
            !ImageEditConfig.kevaStore.getBoolean("live_photo_notice_show", false) &&
            CreativeModelUtils.hasLivePhotoPreviewImage(model.creativeModel)
        ) {
            val picCount = (PublishEventUtils.getMediaCounts(model).second as Number).toInt()
            val params = EventParamsBuilder()
            params.appendParam("shoot_way", model.mShootWay)
            params.appendParam("creation_id", model.creationId)
            params.appendParam("content_source", EditEventUtils.getContentSource(model))
            params.appendParam("content_type", EditEventUtils.getContentType(model))
            params.appendParam("enter_from", "video_edit_page")
            params.appendIntParam(picCount, "pic_cnt")
            PublishEventUtils.appendCommonParams(model, params)
            MobEventHelper.onEventV3("show_collage_livephoto_notice", params.params)

            val builder = TextSheetBuilder(sceneHost.requireSceneContext())
            builder.setMessageRes(R.string.frb)
            DialogHelper.setButtonActions(builder, AwS226S0300000_15(this, onEnter, onReject, 5))
            builder.hasCancel = false
            CoinTaskDialog(builder).show()
            ImageEditConfig.kevaStore.storeBoolean("live_photo_notice_show", true)
            return
        }
        onEnter()
    }

    // ── Template loading / layout ──

    fun loadCollageTemplate() {
        val collageInfo = currentImageData?.collageInfo ?: return
        val jsonTemplateString = model.creativeModel.imageEditModel.map
            .get(collageInfo.id)
            ?.takeIf { it.isNotEmpty() } ?: return
        if (collageInfo.collageImageList.isEmpty()) return
        editorSession?.loadSource(jsonTemplateString)
        editorSession?.prepare()
        editorSession?.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        editorSession?.let { editorState ->
            NleModelProvider.resolveModel(editorState)?.let {
                dispatchInput(
                    CollageInput(
                        collageInfo.collageIntParam,
                        collageInfo.collageImageList,
                        CollageTracks.getCollageTracks(it)
                    )
                )
            }
        }
    }

    fun applyTemplate(
        template: CollageTemplate,
        images: List<CollageInnerImageInfo>,
        callback: (List<NLETrack>, List<CollageInnerImageInfo>) -> Unit,
    ) {
        val layouts = template.layouts
        if (layouts.isNullOrEmpty()) return
        var sourceImages = collageImageList
        if (sourceImages.isEmpty()) {
            sourceImages = images
        }
        if (sourceImages.isEmpty()) return
        if (images.isNotEmpty()) {
            val switchResult = if (layouts.size == images.size) "switch_on_same_photo_num" else "switch_photo_num"
            val collageId = template.id
            val picCount = (PublishEventUtils.getMediaCounts(model).second as Number).toInt()
            val params = EventParamsBuilder()
            params.appendParam("shoot_way", model.mShootWay)
            params.appendParam("creation_id", model.creationId)
            params.appendParam("content_source", EditEventUtils.getContentSource(model))
            params.appendParam("content_type", EditEventUtils.getContentType(model))
            params.appendParam("enter_from", "video_edit_page")
            params.appendIntParam(picCount, "pic_cnt")
            params.appendParam("switch_result", switchResult)
            params.appendParam("to_collage_id", collageId)
            ImageEventUtils.appendCollageParams(model, params)
            PublishEventUtils.appendCommonParams(model, params)
            MobEventHelper.onEventV3("switch_collage_template", params.params)
        }
        val builder = trackBuilder
        val srcImages = ArrayList<SrcImageInfo>()
        for (info in sourceImages) {
            val srcImageInfo = info.srcImageInfo
            if (srcImageInfo != null) {
                srcImages.add(srcImageInfo)
            }
        }
        if (srcImages.isEmpty()) return
        val nleModel = NleModelFactory.getInstance().createModel()
        nleModel.setCanvasRatio(builder.canvasRatio)
        NleModelUtils.setCanvasWidth(nleModel, builder.canvasSize.width)
        val cells = template.layouts
        if (!cells.isNullOrEmpty()) {
            val count = cells.size
            for (i in 0 until count) {
                val cell = ListProtector.get(cells, i)
                val info = ListProtector.get(srcImages, i % srcImages.size)
                val canvasSize = builder.canvasSize
                val canvasWidth = canvasSize.width.toFloat()
                val canvasHeight = canvasSize.height.toFloat()
                val targetRatio = builder.targetRatio
                val contentWidth: Float
                val offsetX: Float
                val offsetY: Float
                val contentHeight: Float
                // Fit the target ratio inside the canvas (letterbox or pillarbox).
                if (canvasWidth / canvasHeight >= targetRatio) {
                    contentWidth = targetRatio * canvasHeight
                    offsetX = (canvasWidth - contentWidth) / 2.0f
                    offsetY = 0.0f
                    contentHeight = canvasHeight
                } else {
                    contentHeight = canvasWidth / targetRatio
                    offsetY = (canvasHeight - contentHeight) / 2.0f
                    contentWidth = canvasWidth
                    offsetX = 0.0f
                }
                val left = offsetX + cell.x * contentWidth
                val top = offsetY + cell.y * contentHeight
                var cellWidth = cell.width * contentWidth
                if (cellWidth < 0.0f) {
                    cellWidth = 0.0f
                }
                var cellHeight = cell.height * contentHeight
                if (cellHeight < 0.0f) {
                    cellHeight = 0.0f
                }
                val centerY = top + cellHeight / 2.0f
                val normCenterX = ((left + cellWidth / 2.0f) / canvasWidth).coerceIn(0.0f, 1.0f)
                val normCenterY = (centerY / canvasHeight).coerceIn(0.0f, 1.0f)
                val normWidth = (cellWidth / canvasWidth).coerceIn(0.0f, 1.0f)
                val normHeight = (cellHeight / canvasHeight).coerceIn(0.0f, 1.0f)
                // Mask coordinates run from -1 to 1 with the y axis pointing up.
                val mask = NLESegmentMask()
                NLEEditorJniJNI.NLESegmentMask_setCenterX(mask.LIZJ, mask, normCenterX * 2.0f - 1.0f)
                NLEEditorJniJNI.NLESegmentMask_setCenterY(mask.LIZJ, mask, -(normCenterY * 2.0f - 1.0f))
                NLEEditorJniJNI.NLESegmentMask_setWidth(mask.LIZJ, mask, normWidth)
                NLEEditorJniJNI.NLESegmentMask_setHeight(mask.LIZJ, mask, normHeight)
                NLEEditorJniJNI.NLESegmentMask_setRotation(mask.LIZJ, mask, 0.0f)
                val durationUs = 10000 * 1000L
                val slot = NLETrackSlot()
                NleModelUtils.initSlot(slot)
                val canvas = NLEStyCanvas()
                val video = NLESegmentVideo()
                video.LJIJJ(NleResourceFactory.createImageResource(info, durationUs))
                video.LJJIIJ(0L)
                video.setAbsSpeed(1.0f)
                video.LJJIII(durationUs)
                video.LJJIJL(canvas)
                slot.LJJIZ(video)
                NLEEditorJniJNI.NLETrackSlot_setStencilMask(slot.LIZ, slot, mask.LIZJ, mask)
                slot.setStartTime(0L)
                slot.setEndTime(durationUs)
                builder.applyMask(slot, mask, info)
                val track = NLETrack()
                if (i == 0) {
                    track.LJJIFFI(true)
                }
                track.LIZLLL(slot)
                track.setExtra("collage_index", i.toString())
                track.setLayer(i)
                nleModel.addTrack(track)
            }
        }
        val session = editorSession
        if (session != null) {
            session.setModel(nleModel)
            startProgress()
            session.seekAndListen(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, CollageSceneListener(this))
        }
        callback(CollageTracks.getCollageTracks(nleModel), sourceImages)
    }

    fun replaceImage(event: ImageReplaceEvent) {
        val srcImageInfo = event.imageInfo.srcImageInfo ?: return
        val builder = trackBuilder
        val slot = CollectionHelpers.firstOrNull(event.track.LJIILLIIL())
        if (slot != null) {
            val segment: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
            if (segment != null) {
                segment.LJIJJ(NleResourceFactory.createImageResource(srcImageInfo, 10000 * 1000L))
                if (slot.LJJII() != null) {
                    builder.applyMask(slot, slot.LJJII(), srcImageInfo)
                }
            }
        }
        refreshEditor()
    }

    open fun applyEditResult(result: CollageEditResult) {
        val isCollage = currentImageData?.collageInfo != null
        if (isCollage) {
            val data = currentImageData
            if (data != null && collageApplier.applyToCollage(data, result)) {
                var nodeId: String? = null
                for (info in result.images) {
                    val aiChatGenNodeId = info.aiChatGenNodeId
                    if (aiChatGenNodeId != null) {
                        nodeId = aiChatGenNodeId
                        break
                    }
                }
                data.imageVideoSharedModel = ImageVideoSharedModel(nodeId)
                val index = editPreviewApi.currentIndex()
                editPreviewApi.updateImage(index, data)
                imageEditThumbnailApi?.updateThumbnail(index, data.srcImageInfo.path)
                imageFilterController?.modified = true
                return
            }
        } else {
            val data = collageApplier.createCollageImage(result)
            if (data != null) {
                val index = editPreviewApi.currentIndex()
                val bitmap = editorSession?.captureFrame(CaptureOptions.DEFAULT)
                isolateClipEditApi.showCover(true, bitmap)
                UiThread.post(AwS141S0201000_15(this, index, data, 0))
                return
            }
        }
    }

    private fun startProgress() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog()
        }
        if (countDownTimer == null) {
            buildProgressTimer()
        }
        LifecycleOwnerExtensionsKt.LIZIZ(this, 500L, ARunnableS100S0100000_15(this, 6))
    }

    private fun createProgressDialog(): LoadingProgressHUD = LoadingProgressHUD(sceneHost.requireSceneContext()).apply {
        setMessage(sceneHost.requireSceneContext().getString(R.string.kkn))
        setCloseIconVisible(false)
    }

    private fun buildProgressTimer(millisInFuture: Long = 3000L, countDownInterval: Long = 50L) {
        countDownTimer?.cancel()
        countDownTimer = AutoScrollTimer(millisInFuture, countDownInterval, MovementScore(), this)
    }

    private fun refreshEditor() {
        nleEditor?.LIZJ()
        nleEditor?.LJ()
    }

    private fun dispatchInput(input: CollageInput) {
        setState(AwS577S0100000_15(input, 62))
    }

    private fun dispatchImageCount(event: ImageCountEvent) {
        setState(AwS577S0100000_15(event, 63))
    }

    open fun resolveCollageImages() {
        val imageList = imageAlbumData.imageList.takeUnless { it.isNullOrEmpty() } ?: return
        val addedInfoId = CollageHelper.getCollageKey(model)
        val mapToCollageImageInfo = AFwS228S0000000_7.`get$arr$`(346)
        val preview = buildList<CollageInnerImageInfo>(imageList.size) {
            var index = imageAlbumData.currentPreviewIndex.takeIf { it >= 0 } ?: 0
            val size = imageList.size
            for (i in 0 until size) {
                val data = ListProtector.get(imageList, index % size)
                if (data.collageInfo == null && !CollageHelper.isInCollage(data, addedInfoId)) {
                    add(mapToCollageImageInfo.invoke(data) as CollageInnerImageInfo)
                }
                index++
            }
        }
        collageImageList = preview.ifEmpty { currentImageData?.collageInfo?.collageImageList.orEmpty() }
    }

    fun resetImageSource() {
        collageApplier.release()
        ViewUtils.setVisibility(0, isolateClipEditApi.pageConfig)
    }

    fun reportImageCount() {
        val size = collageImageList.size
        dispatchImageCount(ImageCountEvent(size))
    }

    companion object
}
