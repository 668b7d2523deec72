package app.ui

import Y.ALAdapterS12S0100000_15
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData
import com.ss.android.ugc.aweme.image.base.ImageIsolateClipEditApi
import com.ss.android.ugc.aweme.image.preview.ImageEditPreviewApi
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressApi
import com.ss.android.ugc.gamora.editor.crop.thumbnail.CropThumbnailApi
import com.ss.android.ugc.gamora.editor.draft.EditAutoSaveDraftApi
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarApi
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15

class EditToggleTask(sceneHost: SceneHost6, diContainer: DiContainer, useWrappedStates: Boolean) : EditSceneBase(sceneHost, diContainer, useWrappedStates) {
    private var filterController: app.ui.ImageFilterController? = null
    private var singleImageData: SingleImageData? = null

    val parentScene: SceneHost6 = sceneHost

    val editPreviewApi: ImageEditPreviewApi by LazyFactory2.lazyInject(getDiContainer(), ImageEditPreviewApi::class.java, null)

    private val imageProgressApi: ImageProgressApi by LazyFactory2.lazyInject(getDiContainer(), ImageProgressApi::class.java, null)

    val isolateClipEditApi: ImageIsolateClipEditApi by LazyFactory2.lazyInject(getDiContainer(), ImageIsolateClipEditApi::class.java, null)

    val editAutoSaveDraftApi: EditAutoSaveDraftApi? by LazyFactory2.injectLazy(getDiContainer(), EditAutoSaveDraftApi::class.java, null)

    val editToolbarApi: EditToolbarApi? by LazyFactory2.injectLazy(getDiContainer(), EditToolbarApi::class.java, null)

    @Suppress("UNCHECKED_CAST")
    private val editorSession: EditorContext2? by lazy(AwS542S0100000_15(diContainer, 501) as () -> EditorContext2?)

    private val imageAlbumData: ImageAlbumData by LazyFactory2.lazyInject(getDiContainer(), ImageAlbumData::class.java, null)

    private val cropThumbnailApi: CropThumbnailApi? by LazyFactory2.injectLazy(getDiContainer(), CropThumbnailApi::class.java, null)

    @Suppress("UNCHECKED_CAST")
    val isSquareLayout: Boolean by lazy(AFwS191S0000000_15.`get$arr$`(258) as () -> Boolean)

    @Suppress("UNCHECKED_CAST")
    private val bottomOffset: Int by lazy(AwS542S0100000_15(this, 502) as () -> Int)

    @Suppress("UNCHECKED_CAST")
    val isWideLayout: Boolean by lazy(AFwS191S0000000_15.`get$arr$`(257) as () -> Boolean)

    // 开启时裁剪参数作用于主轨上的所有 slot
    private val multiSlotMode = AutoCutFlag.isEnabled()

    override fun findMainTrackSlot(): NLETrackSlot? {
        if (multiSlotMode) {
            val slot = editor?.LJIIIIZZ()
                ?.mainTrack
                ?.LJIILLIIL()
                ?.firstOrNull { TrackUtils.isImageMediaSlot(it) }
                ?: resolveMainSlot()
            selectedSlot = slot
            return slot
        }
        return super.findMainTrackSlot()
    }

    private fun resolveMainSlot(): NLETrackSlot? {
        // Live Photo 循环预览时
        if (singleImageData?.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LOOP) {
            val slot = singleImageData?.srcImageInfo?.buildImageSlot(0L, null, null)
            slot.applyCropParams(editor?.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0).toCropParams())
            return slot
        }
        return editor?.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0)
    }

    override fun provideSaveAction(): () -> CropSceneFullStates = {
        sceneState.copy(home = true, photo = true)
    }

    override fun prepareContent() {
        imageProgressApi.pause(false)
        filterController = isolateClipEditApi.getService(ImageFilterController::class.java)
        val data = isolateClipEditApi.singleImageData
        findMainTrackSlot()
        sceneState.cropSlot?.resetCrop(data)
        singleImageData = data
        if (!ImageEditGate.isTemplateEligible(model)) {
            cropThumbnailApi?.setVisible(true)
        }
        animateCrop(true)
    }

    override fun handleEvent(cropResult: CropResult) {
        cropThumbnailApi?.addListener(cropResult)
        if (isSquareLayout) {
            applyCropToOtherImages()
            editPreviewApi.removeImage(editPreviewApi.currentPosition)
        }
        isolateClipEditApi.whenInitialized(AwS409S0200000_15(this, cropResult, 73))
    }

    override fun onEditEvent(cropResult: CropResult) {
        filterController = isolateClipEditApi.getService(ImageFilterController::class.java)
        singleImageData = isolateClipEditApi.singleImageData
        cropThumbnailApi?.removeListener(cropResult)
    }

    private fun createAnimationParams(): CropAnimationParams {
        return CropAnimationParams().apply {
            startX = 27.dp.px()
            endX = 27.dp.px()
            topY = 24.dp.px() + 44.dp.px() + bottomOffset
            bottomPanelHeight = if (isSquareLayout) {
                24.dp.px() + 222.dp.px()
            } else if (isWideLayout) {
                24.dp.px() + 226.dp.px()
            } else {
                32.dp.px() + 158.dp.px()
            }
        }
    }

    private fun animateCrop(isEnter: Boolean) {

        val end = AnimationEndListener5(isEnter, this)
        val context = parentScene.requireSceneContext()
        val singleImageData = isolateClipEditApi.singleImageData
        val params = createAnimationParams()


        val pageConfig = isolateClipEditApi.pageConfig

        // 创建裁剪动画上下文
        val ctx = SingleImageCropper(context, singleImageData, editPreviewApi, params, pageConfig, end)

        if (ctx.animator?.isRunning == true) {
            ctx.animator?.cancel()
        }
        if (!EditBlockChecks.isEnabled() && pageConfig != null) {
            val imageRatio = singleImageData.imageRatio
            val availableWidth = ctx.screenWidth - params.startX - params.endX
            val availableHeight = ctx.getAvailableHeight()
            val viewRatio = availableWidth.toFloat() / availableHeight
            val rect = Rect()
            if (imageRatio < viewRatio) {
                rect.top = params.topY
                rect.bottom = rect.top + availableHeight
                val newImgWidth = (availableHeight * imageRatio).toInt()
                rect.left = params.startX + (availableWidth - newImgWidth) / 2
                rect.right = rect.left + newImgWidth
            } else {
                rect.left = params.startX
                rect.right = rect.left + availableWidth
                val newImgHeight = (availableWidth / imageRatio).toInt()
                rect.top = params.topY + (availableHeight - newImgHeight) / 2
                rect.bottom = rect.top + newImgHeight
            }
            pageConfig.setCropRect(rect)
        }
        val imageRatio = singleImageData.imageRatio

        val availableWidth = ctx.screenWidth - params.startX - params.endX
        val availableHeight = ctx.getAvailableHeight()
        val screenRatio = DeviceUtils2.screenWidth.toFloat() / DeviceUtils2.screenHeight


        // 计算缩放
        ctx.scale =
            if (imageRatio < availableWidth.toFloat() / availableHeight) {
                if (!EditBlockChecks.isEnabled() && !AutoCutConfig3.shouldSkipAutoCut()) {
                    availableHeight * imageRatio / ctx.screenWidth
                } else {
                    if (imageRatio > screenRatio) {
                        availableHeight / (DeviceUtils2.screenWidth / imageRatio)
                    } else {
                        availableHeight.toFloat() / DeviceUtils2.screenHeight
                    }
                }
            } else {
                if (!EditBlockChecks.isEnabled() && !AutoCutConfig3.shouldSkipAutoCut()) {
                    availableWidth * 1f / ctx.screenWidth
                } else {
                    if (imageRatio < screenRatio) {
                        availableWidth / (DeviceUtils2.screenHeight * imageRatio)
                    } else {
                        availableWidth.toFloat() / DeviceUtils2.screenWidth
                    }
                }
            }
        val scale = ctx.scale
        val scaleRange = if (isEnter) {
            1f to scale
        } else {
            scale to 1f
        }
        val (animStart, animEnd) = scaleRange

        // 计算目标中心Y偏移（按屏幕高度归一化）
        val targetY = (ctx.photoShowCenterY - ctx.photoCenterYOriginal) / DeviceUtils2.screenHeight

        val startTargetY = if (isEnter) 0f else targetY
        val endTargetY = if (isEnter) targetY else 0f

        if (EditBlockChecks.isEnabled() && pageConfig != null) {
            // 计算目标中心Y偏移
            val offsetY = ctx.photoShowCenterY - ctx.photoCenterYOriginal
            val rect = pageConfig.editRect
            val cropScale = ctx.scale
            val matrix = Matrix()
            matrix.setScale(cropScale, cropScale, rect.exactCenterX(), rect.exactCenterY())
            matrix.postTranslate(0f, offsetY)
            val rectF = RectF()
            matrix.mapRect(rectF, RectF(rect))
            pageConfig.setCropRect(rectF.toRect())
        }

        // 创建动画 (300ms)
        ctx.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L).apply {
            interpolator = params.interpolator

            addUpdateListener(TransformAnimationListener(animStart, animEnd, ctx, isEnter, startTargetY, endTargetY))
        }
        ctx.animator?.addListener(ALAdapterS12S0100000_15(ctx, 5))

        // 启动动画
        ctx.animator?.start()
    }

    override fun onShowingChanged(showing: Boolean) {
        super.onShowingChanged(showing)
        cropThumbnailApi?.setAnimating(showing)
    }

    override fun onBackground() {
        cropThumbnailApi?.setVisible(false)
        animateCrop(false)
    }

    /**
     * 将裁剪参数应用到目标 NLETrackSlot。
     */
    fun NLETrackSlot?.applyCropToSlot(cropResult: CropResult) {
        this ?: return
        if (NLESegmentVideo.LJJIIZ(LJIJJLI()) == null) return

        setScale(cropResult.cropNleScale.toDouble())
        setTransformY(cropResult.cropNleTranslateY)
        setTransformX(cropResult.cropNleTranslateX)
        setMirror_X(cropResult.isMirrorX)
        setRotation(cropResult.cropNleRotation.toDouble())
        setExtra("crop_matrix", CropMatrixUtils.serialize(cropResult.matrix))
        setExtra("ep_crop_mode", AspectRatioMapper.getAspectRatioMode(cropResult.ratioMode).ordinal.toString())
        setExtra("ep_crop_ratio", cropResult.ratio.toString())
        setExtra("crop_slider_rotation", cropResult.sliderRotation.toString())
        setExtra("crop_button_rotation", cropResult.buttonRotation.toString())
        setExtra("crop_is_photo_cropped", cropResult.isPhotoCropped.toString())
        setExtra("crop_mirror_x", cropResult.isMirrorX.toString())
    }

    fun applyEditInfo(srcImageData: SingleImageData, cropResult: CropResult) {
        val editInfo = srcImageData.editImageInfo
        editInfo.ratioMode = cropResult.ratioMode
        editInfo.ratio = cropResult.ratio
        editInfo.isFullScreen = DeviceUtils2.shouldUseFullRatio(editInfo.ratio)
        val scale = cropResult.cropNleScale
        val translateX = cropResult.cropNleTranslateX
        val translateY = cropResult.cropNleTranslateY
        val isMirrorX = cropResult.isMirrorX
        val rotation = 360f - cropResult.cropNleRotation % 360f
        editInfo.canvasTransformParams = ImageTransformParams(scale, translateX, translateY, rotation, isMirrorX, false)
        editInfo.extraMap["crop_matrix"] = CropMatrixUtils.serialize(cropResult.matrix)
        editInfo.extraMap["ep_crop_mode"] = AspectRatioMapper.getAspectRatioMode(cropResult.ratioMode).ordinal.toString()
        editInfo.extraMap["ep_crop_ratio"] = cropResult.ratio.toString()
        editInfo.extraMap["crop_slider_rotation"] = cropResult.sliderRotation.toString()
        editInfo.extraMap["crop_button_rotation"] = cropResult.buttonRotation.toString()
        editInfo.extraMap["crop_is_photo_cropped"] = cropResult.isPhotoCropped.toString()
        editInfo.extraMap["crop_mirror_x"] = cropResult.isMirrorX.toString()
        val pos = cropResult.cropPoints
        val nleCrop = NLEStyCrop()
        nleCrop.LJIIIIZZ(ListUtils2.getOrNull(0, pos)?.x ?: 0.0f)
        nleCrop.LJIILL(ListUtils2.getOrNull(0, pos)?.y ?: 0.0f)
        nleCrop.LJIIJJI(ListUtils2.getOrNull(1, pos)?.x ?: 0.0f)
        nleCrop.LJIILJJIL(ListUtils2.getOrNull(1, pos)?.y ?: 0.0f)
        nleCrop.LJIIIZ(ListUtils2.getOrNull(2, pos)?.x ?: 0.0f)
        nleCrop.LJIIL(ListUtils2.getOrNull(2, pos)?.y ?: 0.0f)
        nleCrop.LJIIJ(ListUtils2.getOrNull(3, pos)?.x ?: 0.0f)
        nleCrop.LJIILIIL(ListUtils2.getOrNull(3, pos)?.y ?: 0.0f)
        val ratioModeOrdinal = AspectRatioMapper.getAspectRatioMode(cropResult.ratioMode).ordinal
        srcImageData.editImageInfo.cropData = CropData(
            nleCrop.LIZ(),
            nleCrop.LJII(),
            nleCrop.LIZLLL(),
            nleCrop.LJI(),
            nleCrop.LIZIZ(),
            nleCrop.LJ(),
            nleCrop.LIZJ(),
            nleCrop.LJFF(),
            cropResult.cropFrameScale,
            cropResult.cropFrameTranslateX,
            cropResult.cropFrameTranslateY,
            0f,
            cropResult.ratio,
            ratioModeOrdinal,
            CropMatrixUtils.serialize(cropResult.matrix),
            cropResult.sliderRotation,
            cropResult.buttonRotation,
            cropResult.isPhotoCropped,
            cropResult.isMirrorX
        )
    }

    /**
     * 将裁剪顶点写入当前裁剪 slot，并强制刷新播放器。
     */
    fun refreshCropSlot(cropResult: CropResult) {
        val cropSlot = sceneState.cropSlot ?: return
        val videoSegment = NLESegmentVideo.LJJIIZ(cropSlot.LJIJJLI()) ?: return
        val pos = cropResult.cropPoints
        val nleCrop = NLEStyCrop()
        nleCrop.LJIIIIZZ(ListUtils2.getOrNull(0, pos)?.x ?: 0.0f)
        nleCrop.LJIILL(ListUtils2.getOrNull(0, pos)?.y ?: 0.0f)
        nleCrop.LJIIJJI(ListUtils2.getOrNull(1, pos)?.x ?: 0.0f)
        nleCrop.LJIILJJIL(ListUtils2.getOrNull(1, pos)?.y ?: 0.0f)
        nleCrop.LJIIIZ(ListUtils2.getOrNull(2, pos)?.x ?: 0.0f)
        nleCrop.LJIIL(ListUtils2.getOrNull(2, pos)?.y ?: 0.0f)
        nleCrop.LJIIJ(ListUtils2.getOrNull(3, pos)?.x ?: 0.0f)
        nleCrop.LJIILIIL(ListUtils2.getOrNull(3, pos)?.y ?: 0.0f)
        videoSegment.LJJJ()
        videoSegment.LJJIL(nleCrop)
        editor?.LIZJ()
        editor?.LJ()
        editorSession?.player?.seekWithMode(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.getValue())
        cropSlot.setExtra("crop_matrix", CropMatrixUtils.serialize(cropResult.matrix))
        cropSlot.setExtra("ep_crop_mode", AspectRatioMapper.getAspectRatioMode(cropResult.ratioMode).ordinal.toString())
        cropSlot.setExtra("ep_crop_ratio", cropResult.ratio.toString())
        cropSlot.setExtra("crop_slider_rotation", cropResult.sliderRotation.toString())
        cropSlot.setExtra("crop_button_rotation", cropResult.buttonRotation.toString())
    }

    fun NLEEditor?.applyCropToAllSlots(cropResult: CropResult) {
        this?.LJIIIIZZ()?.mainTrack?.LJIILLIIL()
            ?.forEach { it.applyCropToSlot(cropResult) }
    }

    private fun applyCropToOtherImages() {
        val transitionMap = cropThumbnailApi?.getTransitionMap() ?: return
        for ((index, result) in transitionMap) {
            if (index == editPreviewApi.currentPosition) continue
            val single = ListUtils2.getOrNull(index, imageAlbumData.imageList) ?: continue
            val editor = EditorFactory2.createEditor()
            val imageId = single.id.orEmpty()
            val nleModel = model.creativeModel.imageEditModel.map[imageId]
            val nleView = editPreviewApi.editState ?: continue
            val albumData = requireNotNull(model.imageAlbumData)
            val size = if (albumData.surfaceData.surfaceViewWidth != 0) {
                Size(
                    requireNotNull(model.imageAlbumData).surfaceData.surfaceViewWidth,
                    requireNotNull(model.imageAlbumData).surfaceData.surfaceViewHeight
                )
            } else {
                Size(DeviceUtils2.screenWidth, DeviceUtils2.screenHeight)
            }
            editor.LJIILJJIL(nleView.buildEditSlot(imageId, nleModel, single, size, false, -1))
            result.output?.let { transformResult ->
                if (multiSlotMode) {
                    editor.applyCropToAllSlots(transformResult)
                } else {
                    editor.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0).applyCropToSlot(transformResult)
                }
                editor.LIZJ()
                editor.LJ()
                applyEditInfo(single, transformResult)
                single.filterInfo.needRender = true
                model.creativeModel.imageEditModel.map[imageId] = editor.LJIILL()
                nleView.putNleModel(editor.LJIIIIZZ(), imageId)
            }
        }
    }
}
