package app.ui

import Y.AObjectS226S0100000_7
import Y.AObserverS194S0100000_7
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import dmt.av.video.VEPreviewMusicParams
import kotlin.jvm.internal.AFwS228S0000000_7
import surface.TopMarginStore
import kotlin.Pair

class ImageEditFragment(
        private val hostView: PublishViewPager,
        private val sceneHost: SceneHost3,
        override val diContainer: DiContainer
    ) :
    BaseComponent2(),
    DiContainerOwner,
    VideoPublishSegmentView {
    companion object {
        private const val propertyCount = 8
    }

    override val apiComponent: ComponentMarker get() = this@ImageEditFragment
    private var nleData: String? = null
    private var editReady = false
    private var savedTopMargin: Int? = null
    private var pendingAutoStart = false
    private val topOffset = DimensionUtils2.round(DpConverter2.dpToPx(62))
    private val editProAdapterApi: CaptionEditorView by diContainer.inject(CaptionEditorView::class.java)
    val videoPublishEditModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java)
    private val canvasSize = VideoCanvasSize(videoPublishEditModel)
    private var isCanvasMode = false
    private var imageAlbumData: ImageAlbumData? = null
    val editPreviewApi: PhotoModeView by diContainer.inject(PhotoModeView::class.java)
    val imageModeSwitchActionApi: AISwitchModeListener? by diContainer.injectOrNull(AISwitchModeListener::class.java)
    private val editorProAdapterApi: CaptionEditorView? by diContainer.inject(CaptionEditorView::class.java)
    val isolateClipEditApi: StickerEditView by diContainer.inject(StickerEditView::class.java)
    val editExitHelper: EditExitHelper? by diContainer.injectOrNull(EditExitHelper::class.java)
    private val switchModeApi: BundleProvider by diContainer.inject(BundleProvider::class.java)
    val storyUIApi: PhotoMultiImageDelegate? by diContainer.injectOrNull(PhotoMultiImageDelegate::class.java)

    private fun isSingleImageConvertible(videoPublishEditModel: VideoPublishEditModel): Boolean {
        getEditorSession()
        val editorApi = getNleEditorApi()
        val previewApi = editPreviewApi
        return CanvasPhotoTransfer.checkTransferToImageMode(videoPublishEditModel, editorApi.getAdapterContext(), previewApi)
    }

    private fun getNleEditorApi(): CaptionEditorView {
        return editProAdapterApi
    }

    private fun syncTopMargin() {
        if (FeatureGateNu.isEnabled()) {
            if (PublishEditHelper2.hasNleDraftData(this.videoPublishEditModel)) {
                return
            }
        }
        if (MusicLayoutUtils.needsStatusBarMargin(this.videoPublishEditModel)) {
            val height = ScreenUtils.getStatusBarHeight(AppContextHolder20.getContext())
            val marginStore = TopMarginStore.INSTANCE
            if (marginStore.getTopMargin() != height) {
                savedTopMargin = marginStore.getTopMargin()
                TopMarginStore.setTopMargin(height)
            }
        } else {
            val marginStore = TopMarginStore.INSTANCE
            if (marginStore.getTopMargin() != 0) {
                savedTopMargin = marginStore.getTopMargin()
                videoPublishEditModel.creativeModel.imageAlbumModel?.surfaceData?.topMargin = savedTopMargin ?: 0
                TopMarginStore.setTopMargin(0)
            }
        }
    }

    private fun getCurrentNleState(): EditorState3? {
        return editPreviewApi.getEditorState().value
    }

    private fun observeEditState() {
        if (CreativeAbRollChecker.isAbRollEnabled()) {
            editPreviewApi.voiceoverState?.observe(this, AObserverS194S0100000_7(this, 5))
            editPreviewApi.loadingState?.observe(this, AObserverS194S0100000_7(this, 6))

            (if ((LazySetting3708.setting.value as Boolean) || CreativeAbRollChecker.isAbRollEnabled()) {
                editPreviewApi.getCanvasSizeState()
            } else {
                editPreviewApi.getPreviewSizeState()
            }).observe(this, AObserverS194S0100000_7(this, 7))

            switchModeApi.getModeSwitchEvent().observe(this, AObjectS226S0100000_7(this, 11))
        }
    }

    private fun applyCanvasCrop() {
        val styCanvas = NLEStyCanvas()
        styCanvas.setExtra("IS_SCENE_CANVAS_DMT", "true")

        val canvasVideoData = videoPublishEditModel.getCanvasVideoData()
        canvasVideoData?.let { cvd ->
            // Copy of the first image's crop, or null when it has none
            val imageAlbumData = videoPublishEditModel.getImageAlbumData()
            val singleImageData = imageAlbumData?.getImageList()?.let { list -> ListUtils17.getOrNull(0, list) }
            val cropData = singleImageData?.getEditImageInfo()?.getCropData()
            cvd.setCropData(
                cropData?.copy(
                    cropData.leftTopX,
                    cropData.leftTopY,
                    cropData.rightTopX,
                    cropData.rightTopY,
                    cropData.leftBottomX,
                    cropData.leftBottomY,
                    cropData.rightBottomX,
                    cropData.rightBottomY,
                    cropData.frameScale,
                    cropData.frameTranslateX,
                    cropData.frameTranslateY,
                    cropData.frameRotation,
                    cropData.ratio,
                    cropData.cropMode,
                    cropData.cropMatrix,
                    cropData.sliderRotation,
                    cropData.buttonRotation,
                    cropData.isPhotoCropped,
                    cropData.mirrorX
                )
            )
        }

        videoPublishEditModel.getCanvasVideoData()?.cropData?.let { cropData ->
            getCurrentNleState()?.let { state ->
                NleModelProvider.getSession(state)?.nleEditor?.let { editor ->
                    editor.LJIIIIZZ()?.tracks?.forEach { track ->
                        track.LJIILLIIL().forEach { slot ->
                            val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                            if (video != null) {
                                video.LJJIJL(styCanvas)
                                if (video.LJJIJ() == null) {
                                    val crop = NLEStyCrop()
                                    crop.LJIIIIZZ(cropData.leftTopX)
                                    crop.LJIILL(cropData.leftTopY)
                                    crop.LJIIIZ(cropData.leftBottomX)
                                    crop.LJIIL(cropData.leftBottomY)
                                    crop.LJIIJJI(cropData.rightTopX)
                                    crop.LJIILJJIL(cropData.rightTopY)
                                    crop.LJIIJ(cropData.rightBottomX)
                                    crop.LJIILIIL(cropData.rightBottomY)
                                    video.LJJIL(crop)
                                    slot.setExtra("ep_crop_scale", cropData.frameScale.toString())
                                    slot.setExtra("ep_crop_transX", cropData.frameTranslateX.toString())
                                    slot.setExtra("ep_crop_transY", cropData.frameTranslateY.toString())
                                    slot.setExtra("ep_crop_degree", cropData.frameRotation.toString())
                                    slot.setExtra("ep_crop_ratio", cropData.ratio.toString())
                                    slot.setExtra("ep_crop_mode", cropData.cropMode.toString())
                                    slot.setExtra("crop_matrix", cropData.cropMatrix)
                                    slot.setExtra("crop_slider_rotation", cropData.sliderRotation.toString())
                                    slot.setExtra("crop_button_rotation", cropData.buttonRotation.toString())
                                    slot.setExtra("crop_is_photo_cropped", cropData.isPhotoCropped.toString())
                                    slot.setExtra("crop_mirror_x", cropData.mirrorX.toString())
                                }
                            }
                        }
                    }
                }
            }
        }

        val settingsParams = CanvasSettingsParams()
        settingsParams.scale = 1.0f
        settingsParams.translateX = 0.0f
        settingsParams.translateY = 0.0f
        settingsParams.rotation = 0.0f
        settingsParams.mirror = false
        getCurrentNleState()?.let { state ->
            NleModelProvider.getSession(state)?.getCanvasEditor()?.bindPlayer(settingsParams)
        }
    }

    private fun getEditorSession(): EditorSession? {
        val state = getCurrentNleState()
        if (state is NleVideoEditor) {
            return state.player
        }
        return null
    }

    private fun getEditorApi(): CaptionEditorView? {
        return editorProAdapterApi
    }

    private fun prepareEditModel() {
        applyCanvasCrop()
        replaceTemplateSlots()
        getCurrentNleState()?.let { state ->
            NleModelProvider.getNleModel(state)?.let { model ->
                TrackDurationFitter.fitTracksToDuration(10000000L, model)
                videoPublishEditModel.creativeModel.infoStickerModel?.stickers?.forEach { sticker ->
                    sticker.startTime = 0
                    sticker.endTime = 10000
                }
            }
        }
        getCurrentNleState()?.let { state ->
            NleModelProvider.getNleModel(state)?.let { model ->
                MusicEditUtils.updateModel(model, AFwS228S0000000_7.`get$arr$`(262))
            }
        }
        videoPublishEditModel.setPhotoMvMode(false)
        getCurrentNleState()?.let { state ->
            NleModelProvider.getNleModel(state)?.let { model ->
                model.mainTrack?.LJJ(true)
            }
        }
        val params = VEPreviewMusicParams()
        params.musicId = videoPublishEditModel.getMusicId()
        params.musicName = videoPublishEditModel.getMId3Title()
        params.mPath = videoPublishEditModel.getMMusicPath()
        params.mVolume = videoPublishEditModel.getMusicVolume()
        params.mDuration = 10000
        editPreviewApi.setMusicParams(params)

        getCurrentNleState()?.commit()
        ViewVisibilityUtils.hide(hostView)
        videoPublishEditModel.setNleModel(
            getCurrentNleState()?.let { state ->
                NleModelProvider.getNleModel(state)
            }
        )
        videoPublishEditModel.setNleData(getCurrentNleState()?.getNleData())
        videoPublishEditModel.setNleDataChange(false)
    }

    private fun replaceTemplateSlots() {
        getCurrentNleState()?.let { state ->
            NleModelProvider.getSession(state)?.nleEditor?.let { editor ->
                editor.LJIIIIZZ()?.let { model ->
                    model.tracks.forEach { track ->
                        track.LJIILLIIL().forEach { slot ->
                            if (NLESegmentTextTemplate.LIZLLL(slot.LJIJJLI()) != null) {
                                // 文字模板转化为文字贴纸
                                replaceWithTextSticker(slot)
                            } else if (NLESegmentTemplate.LIZLLL(slot.LJIJJLI()) != null) {
                                // 模板转化为文字贴纸
                                replaceWithTextSticker(slot)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getScreenSize(context: Context): Pair<Int, Int> {
        val width = ScreenUtils.getScreenWidth(context)
        val height = ScreenUtils.getScreenHeight(context) - topOffset + ScreenUtils.getStatusBarHeight(context)
        return width to height
    }

    private fun replaceWithTextSticker(slot: NLETrackSlot) {
        slot.LJJIZ(NLESegmentTextSticker())
    }

    private fun fillCanvasData() {
        videoPublishEditModel.setCanvasVideoData(CanvasVideoData())
        videoPublishEditModel.getCanvasVideoData()?.setSourceInfo(
            ListUtils16.listOf(
                videoPublishEditModel.getImageAlbumData()?.getImageList()?.let { list ->
                    ListUtils17.getOrNull(0, list)
                }?.srcImageInfo?.getPath() ?: ""
            )
        )
        videoPublishEditModel.getCanvasVideoData()?.setCanvasType(0)
        videoPublishEditModel.creativeModel.creationTypeModel.videoEditorType = 11
        videoPublishEditModel.getCanvasVideoData()?.setAigcInfo(
            videoPublishEditModel.creativeModel.imageAlbumModel?.imageList?.let { list ->
                ListUtils17.firstOrNull(list)
            }?.aigcInfo
        )
        videoPublishEditModel.getCanvasVideoData()?.setNewGreenScreenEffectModel(
            videoPublishEditModel.creativeModel.imageAlbumModel?.imageList?.let { list ->
                ListUtils17.firstOrNull(list)
            }?.cameraPhotoInfo?.getNewGreenScreenEffectModel()
        )
        videoPublishEditModel.setVideoCanvasWidth(if (hostView.getWidth() > 0) hostView.getWidth() else 1080)
        videoPublishEditModel.setVideoCanvasHeight(if (hostView.getHeight() > 0) hostView.getHeight() else 1920)
    }

    private fun attachSurfaceView() {
        if (!CreativeAbRollChecker.isAbRollEnabled()) return
        (diContainer.resolve(null, ReuseSurfaceApi::class.java) as ReuseSurfaceApi?)?.getSurfaceView()?.let { sv ->
            if (sv.parent == null || sv.layoutParams == null) return
            val (screenWidth, screenHeight) = getScreenSize(hostView.getContext())
            val lp = FrameLayout.LayoutParams(sv.layoutParams)
            lp.topMargin = 0
            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.bottomMargin = 0
            if (lp.width != screenWidth || lp.height != screenHeight) {
                lp.width = screenWidth
                lp.height = screenHeight
            }
            ViewUtils5.updateLayoutParams(sv, lp)
            storyUIApi?.applySurfaceStyle(sv) ?: CornerRadiusUtil.setCornerRadius(sv, 0f)
        }
    }

    fun getNleData(): String? {
        return nleData
    }

    fun setNleData(string: String?) {
        nleData = string
    }

    fun isEditDone(): Boolean {
        return editReady
    }

    fun setEditReady(ready: Boolean) {
        editReady = ready
    }

    fun getImageAlbumData(): ImageAlbumData? {
        return imageAlbumData
    }

    fun setImageAlbumData(imageAlbumData: ImageAlbumData?) {
        this.imageAlbumData = imageAlbumData
    }

    fun applyEditOptions(z: Boolean, z2: Boolean, z3: Boolean, z4: Boolean, z5: Boolean, z6: Boolean, z7: Boolean, initIntent: InitIntent?) {
        System.currentTimeMillis()
        val enterMode = EditorProEnterMode(
            null, z, z2, z3, z4,
            false, z6, z7, initIntent,
            false, false, false, null, z5, false
        )
        val editorApi = getEditorApi()
        editorApi?.openScene(sceneHost, enterMode)
    }

    fun pushEditModel(videoPublishEditModel: VideoPublishEditModel) {
        CanvasPhotoTransfer.transferCanvasPhotoToImageMode(videoPublishEditModel, canvasSize, false)
    }

    override fun isSegmentValid(i: Int): Boolean {
        if (CreativeAbRollChecker.isAbRollEnabled() && i == 15) {
            nleData = editPreviewApi.getEditorState().value?.getNleData()
            syncTopMargin()
            fillCanvasData()
            videoPublishEditModel.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio = true
            videoPublishEditModel.setCreationMode(1)
            prepareEditModel()
            editPreviewApi.setCanvasMode(true)
            editReady = true
            videoPublishEditModel.creativeModel.stickerModel.textStickerModels.clear()
            videoPublishEditModel.getImageAlbumData()?.setSingleWhenInit(false)
            TemplateEditCopier.copyTemplateEdits(videoPublishEditModel, videoPublishEditModel)
            ViewVisibilityUtils.hide(isolateClipEditApi.getClipEditView())
            editPreviewApi.getEditorState().value?.let { state ->
                NleModelProvider.getSession(state)?.editorController?.getPreviewPlayer()?.setScaleMode(ScaleMode4.FIT)
            }
            applyEditOptions(z = false, z2 = false, z3 = false, z4 = false, z5 = false, z6 = true, z7 = true, null)
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        if (!FeatureGateNu.isEnabled() || !PublishEditHelper2.hasNleDraftData(videoPublishEditModel)) {
            attachSurfaceView()
        } else {
            val api = diContainer.resolve(null, ReuseSurfaceApi::class.java) as ReuseSurfaceApi?
            val view = api?.getSurfaceView()
            val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
            val marginStore = TopMarginStore.INSTANCE
            Logger11.log(
                "getTopMargin = ${marginStore.getTopMargin()} " +
                    "surfaceData?.topMargin = ${videoPublishEditModel.creativeModel.imageAlbumModel?.surfaceData?.topMargin}"
            )
            if (params != null) {
                params.topMargin = videoPublishEditModel.creativeModel.imageAlbumModel?.surfaceData?.topMargin ?: marginStore.getTopMargin()
                params.width = videoPublishEditModel.creativeModel.imageAlbumModel?.surfaceData?.surfaceViewWidth ?: 1080
                params.height = videoPublishEditModel.creativeModel.imageAlbumModel?.surfaceData?.surfaceViewHeight ?: 1920
            }
            if (view != null) {
                ViewUtils5.updateLayoutParams(view, params)
            }
            editPreviewApi.getSurfaceLayoutState().observe(this, AObserverS194S0100000_7(this, 8))
        }
        observeEditState()
    }

    override fun dismissDialog() {
        TopMarginStore.setTopMargin(0)
    }

    override fun onResume() {
        super.onResume()
        if (videoPublishEditModel.getCanvasVideoData() != null) {
            imageAlbumData?.let { albumData ->
                videoPublishEditModel.setImageAlbumData(albumData)
            }
            syncTopMargin()
        }
    }

    override fun isAnimating(): Boolean {
        return editReady
    }

    fun getSelfComponent(): VideoPublishSegmentView {
        return this
    }

    override fun setEditModel(videoPublishEditModel: VideoPublishEditModel) {
        if (isSingleImageConvertible(videoPublishEditModel) || videoPublishEditModel.creativeModel.draftInfoModel.fromDraftPopup) {
            ToolsLog.info(EditLogTag.TAG, "checkSingleImageConvert transferCanvasPhotoToImageMode")
            this.videoPublishEditModel.setPhotoMvMode(true)
            pushEditModel(videoPublishEditModel)
        } else {
            this.videoPublishEditModel.setPhotoMvMode(false)
            this.imageAlbumData = videoPublishEditModel.getImageAlbumData()
            imageAlbumData?.setCanvasConverted(true)
            ImageModeReverter.revertImageMode(videoPublishEditModel)
        }
    }
}
