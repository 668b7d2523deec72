package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo
import com.ss.android.ugc.aweme.shortvideo.model.SimpleEffect
import com.ss.android.ugc.aweme.sticker.StickerInfo
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VESize
import app.beauty.BeautyPanelContract
import app.camera.TikTokCameraApiComponent
import app.effect.panel.EffectPanelView
import dmt.av.video.SingleImageCoverBitmapData
import java.util.IllegalFormatException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS198S0000000_20
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS129S1100000_21
import kotlin.jvm.internal.AwS46S1000000_1
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.Ref.ObjectRef

class RecordComponent(
    private val host: HostActivity,
    override val diContainer: DiContainer
) : ApiComponentOwner {

    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    val stickerApiComponent: EffectPanelView? by DiProvider.inject(diContainer, EffectPanelView::class.java, null)
    val cameraApiComponent: TikTokCameraApiComponent by DiProvider.inject(diContainer, TikTokCameraApiComponent::class.java, null)
    private val recordControlCompatBridge: RecordControlPresenter by DiProvider.inject(diContainer, RecordControlPresenter::class.java, null)
    private val recordComponent: RecordControlApi by DiProvider.injectOptional(diContainer, RecordControlApi::class.java, null)
    private val beautyApiComponent: BeautyPanelContract? by DiProvider.injectOptional(diContainer, BeautyPanelContract::class.java, null)
    private val filterApiComponent: FilterResource by DiProvider.injectOptional(diContainer, FilterResource::class.java, null)
    private val photoOutputConfigLazy: Lazy<PhotoOutputConfig> = LazyFactory2.create(AwS548S0100000_21(this, 797))
    private val effectEnabledLazy: Lazy<Boolean> = LazyFactory2.create(AFwS198S0000000_20.`get$arr$`(118))

    fun createFrameSources(
        context: ShortVideoContext,
        useRectangle: Boolean,
        outputPath: String?,
        aspectRatio: AspectRatio3?
    ): Pair<Deferred8<Triple<Bitmap, Long, Boolean>>, Deferred8<Pair<Bitmap, Long>>> {
        val currentTimeMillis = System.currentTimeMillis()
        val normalDeferred = CompletableDeferredFactory.create()
        val rectangleDeferred = CompletableDeferredFactory.create()

        if (!useRectangle) {
            val emptyFrame = Pair(null, 0L)
            rectangleDeferred.complete(emptyFrame)
        }

        val cameraComponentModel: CameraComponentModel = context.cameraComponentModel
        var mVideoWidth = cameraComponentModel.mVideoWidth
        var mVideoHeight = cameraComponentModel.mVideoHeight
        if (aspectRatio != null && aspectRatio != AspectRatio3.RATIO_9_16) {
            mVideoHeight = (mVideoWidth / aspectRatio.getRatio()).toInt()
        }

        if (outputPath != null || isEffectEnabled()) {
            if (useRectangle) {
                val vESize = VESize(mVideoWidth, mVideoHeight)
                val connectionApi = cameraApiComponent.getCameraController()
                val cameraConnection: VERecorder = connectionApi.getRecorder()
                val frameRequestBuilder = FrameRequestBuilder()

                val getFrameMode = GetFrameMode.NORMAL_GET_FRAME_MODE
                val frameRequestParams = frameRequestBuilder.params
                frameRequestParams.frameMode = getFrameMode
                frameRequestParams.effectMode = EffectMode.NO_EFFECT
                frameRequestParams.scaleMode = ScaleMode.CENTER_CROP
                frameRequestParams.size = vESize

                val frameCallback = FrameCallbackA(this, mVideoWidth, mVideoHeight, currentTimeMillis, outputPath, context, normalDeferred, rectangleDeferred)

                frameRequestParams.callback = frameCallback

                cameraConnection.LJIJ(frameRequestParams)

                if (isEffectEnabled()) {
                    captureFramesWithEffect(mVideoWidth, mVideoHeight, true, currentTimeMillis, outputPath, context, normalDeferred, rectangleDeferred)
                }
            } else {
                captureFramesWithEffect(mVideoWidth, mVideoHeight, false, currentTimeMillis, outputPath, context, normalDeferred, rectangleDeferred)
            }

        } else {
            captureFrames(mVideoWidth, mVideoHeight, useRectangle, currentTimeMillis, normalDeferred, rectangleDeferred)
        }

        return Pair(normalDeferred, rectangleDeferred)
    }

    fun captureFrames(
        width: Int,
        height: Int,
        useRectangle: Boolean,
        startTime: Long,
        normalSink: BitmapSink<Triple<Bitmap, Long, Boolean>>,
        rectangleSink: BitmapSink<Pair<Bitmap, Long>>
    ) {
        val connectionApi = cameraApiComponent.getCameraController()
        val cameraConnection: VERecorder = connectionApi.getRecorder()
        val callbackFactory = FrameSinkAdapter(startTime, normalSink)
        val thumbnailCallback = FrameSinkAdapter2(startTime, rectangleSink)
        cameraConnection.LJJJJIZL(width, height, callbackFactory, useRectangle, thumbnailCallback)
    }

    fun captureFramesWithEffect(
        width: Int,
        height: Int,
        useRectangle: Boolean,
        startTime: Long,
        outputPath: String?,
        context: ShortVideoContext,
        normalSink: BitmapSink<Triple<Bitmap, Long, Boolean>>,
        rectangleSink: BitmapSink<Pair<Bitmap, Long>>
    ) {
        val vESize = VESize(width, height)
        val deferred = CompletableDeferredFactory.create()
        val frameRequestBuilder = FrameRequestBuilder()
        val getFrameMode = GetFrameMode.NORMAL_GET_FRAME_MODE
        val frameRequestParams = frameRequestBuilder.params
        frameRequestParams.frameMode = getFrameMode
        frameRequestParams.effectMode = EffectMode.FULL_EFFECT
        frameRequestParams.scaleMode = ScaleMode.CENTER_CROP
        frameRequestParams.size = vESize

        val frameCallback = FrameCallbackB(outputPath, normalSink, startTime, this, width, height, useRectangle, context, rectangleSink, deferred)
        frameRequestParams.callback = frameCallback

        if (outputPath != null) {
            frameRequestParams.sourceType = FrameSourceType.TEXTURE
            frameRequestParams.texturePath = outputPath
            PendingLoadRegistry.registerRequest(outputPath, deferred)
        }

        cameraApiComponent.getCameraController().getRecorder().LJIJ(frameRequestBuilder.params)
    }

    fun generatePhotoPath(): String? {
        val config = photoOutputConfigLazy.value
        try {
            val file = LocalFile(config.photoDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            return config.buildPhotoPath()
        } catch (e: NullPointerException) {
            ErrorLogger3.log(6, "Story", "NullPointerException when generate photo path error")
            return null
        } catch (e: IllegalFormatException) {
            ErrorLogger3.log(6, "Story", "IllegalFormatException when generate photo path error")
            return null
        }
    }

    fun isEffectEnabled(): Boolean {
        return effectEnabledLazy.value
    }

    suspend fun generateCover(
        scope: CoroutineScope2,
        bitmap: Bitmap?,
        path: String,
        saveFrame: Boolean,
        deferred: Deferred8<Pair<Bitmap, Long>>,
        function: () -> Unit,
        map: Map<Bitmap, (String) -> Unit>
    ) {
        val framePathRef = ObjectRef<String?>()
        framePathRef.element = if (saveFrame) {
            val config = photoOutputConfigLazy.value
            try {
                val file = LocalFile(config.frameDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                config.buildFramePath()
            } catch (e: NullPointerException) {
                ErrorLogger3.log(6, "Story", "frame NullPointerException when generate photo path error")
                null
            } catch (e: IllegalFormatException) {
                ErrorLogger3.log(6, "Story", "frame IllegalFormatException when generate photo path error")
                null
            }
        } else {
            null
        }
        val frameJob = if (saveFrame) {
            CoroutineLauncher4.launch(scope, null, null, AuditFileTask(deferred, framePathRef, this, null), 3)
        } else null
        val list = mutableListOf<String>()
        val preloadJob = CoroutineLauncher4.launch(scope, null, null, PreloadEffectsTask(this, list, null), 3)
        val recordEffectModel: RecordEffectModel = shortVideoContext.creativeModel.recordEffectModel
        val stickerApi = stickerApiComponent
        val animatorBean: FaceStickerBean = stickerApi?.getFaceSticker()
            ?: FaceStickerBeanFactory.fromEffect(if (stickerApi != null) stickerApi.getAnimator().getCurrentEffect() else null)
        val stickerInfo = if (stickerApi != null && animatorBean != FaceStickerBean.NONE) {
            val searchPrompt = stickerApi.getAnimator().getPanelState().getSelectedItem().getValue() as SearchPrompt?
            val stickerInfo = StickerInfo(
                animatorBean.propSource,
                animatorBean.gradeKey,
                animatorBean.recId,
                animatorBean.isMobileEffect,
                false,
                animatorBean.source,
                animatorBean.fromSource,
                animatorBean.stickerId,
                animatorBean.resourceID,
                animatorBean.tabKey,
                animatorBean.metTemplateResourceId,
                animatorBean.effectLabel,
                animatorBean.basicEventParam,
                animatorBean.isAMEMobileEffect,
                EffectExtraHelper.readStickerFlag(animatorBean)
            )
            stickerInfo.setMParentStickerId(animatorBean.parentId)
            stickerInfo.setMusicBeatSticker(EffectFlags.isMusicBeatEffect(stickerApi.getAnimator().getCurrentEffect()))
            val welfareActivityId = EffectExtraHelper.getExtraValue(animatorBean, "welfare_activity_id")
            stickerInfo.setWelfareActivityId(welfareActivityId)
            stickerInfo.setGameTypeSticker(EffectFlags.isGameControlBean(animatorBean))
            val propTabId = stickerApi.getConfig()?.tabId ?: "-1"
            stickerInfo.setPropTabId(propTabId)
            stickerInfo.setOriginalSticker(animatorBean.source == 1)
            stickerInfo.setRecommendRuleTags(animatorBean.recommendRuleTags)
            stickerInfo.setRecommendReason(animatorBean.recommendReason)
            stickerInfo.setAudioGraphOutput(AudioGraphUtils.isAudioGraphOutput(animatorBean))
            if (searchPrompt != null) {
                stickerInfo.setImprPosition(searchPrompt.position.toString())
            }
            stickerInfo
        } else {
            null
        }
        recordEffectModel.stickerInfo = stickerInfo
        val appliedEffect = EffectApplier2.getAppliedEffect(stickerApiComponent)
        appliedEffect?.let {
            val bean = FaceStickerBeanFactory.fromEffect(it)
            val recordEffectModel12: RecordEffectModel = shortVideoContext.creativeModel.recordEffectModel
            val simpleEffect = SimpleEffect(
                bean.iconUrl,
                bean.name,
                bean.extra,
                bean.designerId,
                bean.types,
                bean.resourceID,
                null,
                bean.sdkExtra,
                null,
                false
            )
            recordEffectModel12.effectInfo = simpleEffect
        }
        val colors = Pair(-16777216, -16777216)
        val uuid = IdGenerator.randomUuid()
        bitmap?.let { CachedFrameHolder.cachedFrame = Pair(uuid, it) }
        val saveJob = CoroutineLauncher4.launch(scope, null, null, OutputFileTask(this, bitmap, path, null), 3)
        val additionalJob = CoroutineLauncher4.launch(scope, null, null, SaveAdditionalImagesTask(map, this, null), 3)
        PendingLoadRegistry.registerRequest("save_additional_image", additionalJob)
        additionalJob.invokeOnCompletion(AFwS252S0000000_21.`get$arr$`(308))
        PendingLoadRegistry.registerRequest(path, saveJob)
        saveJob.invokeOnCompletion(AwS129S1100000_21(path, this, 6))
        if (frameJob != null) {
            val element = framePathRef.element
            if (element != null) {
                PendingLoadRegistry.registerRequest(element, frameJob)
                frameJob.invokeOnCompletion(AwS46S1000000_1(element, 6))
            }
        }
        preloadJob.join()
        val compileConfigResolution: CompileConfigResolution = CompileConfigs.defaultCompileConfig()
        val videoWidth = bitmap!!.width
        val currentTimestamp = System.currentTimeMillis()
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val singleImageCoverBitmapData = SingleImageCoverBitmapData(path, videoWidth, currentTimestamp, 1, bitmapWidth, bitmapHeight, uuid, false)
        val nonNullList = if (StringUtils3.hasContent(framePathRef.element)) listOf(requireNotNull(framePathRef.element)) else null
        val onFinished = AwS583S0100000_21(function, 481)
        nonNullList?.let { if (it.isNotEmpty()) list.addAll(it) }
        val photoCanvasArgs = PhotoCanvasArgs(
            host,
            path,
            list,
            shortVideoContext,
            FaceStickerBeanFactory.fromEffect(EffectApplier2.getAppliedEffect(stickerApiComponent)),
            beautyApiComponent?.getSegmentType()?.let { BeautifySegmentInfo(it) },
            cameraApiComponent.getCameraType(),
            false,
            (cameraApiComponent.getFrameExtractor() as ExtractFrameHolder).extractFramesModel,
            null,
            null,
            onFinished
        )
        val canvasCompileParams = CanvasCompileParams()
        canvasCompileParams.imagePath = path
        canvasCompileParams.colors = colors
        val pointF = PointF(compileConfigResolution.width.toFloat(), compileConfigResolution.height.toFloat())
        val pointF2 = PointF(singleImageCoverBitmapData.srcWidth.toFloat(), singleImageCoverBitmapData.srcHeight.toFloat())
        val sourceRatio = pointF2.y / pointF2.x
        val targetRatio = pointF.y / pointF.x
        // Scale up when the source is taller than the output resolution.
        canvasCompileParams.scale = if (sourceRatio > targetRatio) sourceRatio / targetRatio else 1.0f
        val canvasVideoData: CanvasVideoData = CanvasLayoutUtils.buildCanvasData(canvasCompileParams, list, null)
        CoroutineLauncher4.withContext(Dispatchers3.dispatcher, CaptureCoverBlock(this, photoCanvasArgs, canvasVideoData, singleImageCoverBitmapData, null))
    }

    companion object {
        @JvmStatic
        suspend fun saveBitmapToPath(bitmap: Bitmap?, path: String): Any? = suspendCoroutine { continuation ->
            if (bitmap == null) {
                BooleanStateSetter.resumeSafely(null, continuation)
            } else {
                GalleryAlbumHelper.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG, 100)
                BooleanStateSetter.resumeSafely(path, continuation)
            }
        }
    }
}
