/*
 * Runs one photo capture as a suspend extension on a coroutine scope. It first writes beauty and
 * filter state into the shoot context, picks the output and preview paths, and starts loading the
 * effect list in the background. It then captures a frame through takePicture, a recorder frame
 * grab or a preview capture, and each of these is handed the completable deferreds that carry the
 * frame back. Once a bitmap arrives, it stores sticker and effect metadata and returns early for
 * several special shoot flows. Otherwise it starts the file output, works out a color pair,
 * registers in-flight jobs by path, awaits the effect list, can check for a face, and finishes
 * with either the post path or the standard canvas path on the IO dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import android.media.AudioManager
import app.frame.FrameCaptureController
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.EffectDataTransport
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShootUtilsKt
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo
import com.ss.android.ugc.aweme.shortvideo.model.SimpleEffect
import com.ss.android.ugc.aweme.shortvideo.model.isDefaultFilter
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.vesdk.VESize
import dmt.av.video.SingleImageCoverBitmapData
import java.util.Collections

/**
 * Holds the inputs for one capture run. run must be called with a CoroutineScope2 receiver,
 * because the child tasks are launched with that scope as their context. A null photoParams skips
 * both the intercept step and the face-check step. collectedIds is shared by reference with the
 * effect-list task and with the final argument objects. startTimeMillis is passed on to the final
 * callback tasks.
 */
internal class OnProcessCoroutine(
    private val frameCapture: FrameCaptureController,
    private val photoParams: PhotoParams?,
    private val collectedIds: MutableList<String>,
    private val onResult: (Boolean) -> Unit,
    private val onComplete: () -> Unit,
    private val startTimeMillis: Long
) {

    /**
     * The effect list is launched before the frame capture and awaited only after output setup, so
     * the two overlap. Every return before that await leaves it running in the scope.
     */
    suspend fun CoroutineScope2.run() {
        val shootContext = frameCapture.shortVideoContext()

        // Beauty: fallback path when mobParam not yet set
        if (shootContext.beautyMobParam == null) {
            // beautyMobParam is filled only when it is still null, so a value that is already set
            // is kept. A record scene reads the composers from the scene event's content handler,
            // and any other scene reads them from the beauty panel. If any link in the chain is
            // null, the field stays null.
            if (frameCapture.isRecordScene) {
                frameCapture.recordAdapterProvider()?.getSceneEvent()?.value?.let { result ->
                    result.contentHandler()?.beautyList()?.let { list ->
                        shootContext.beautyMobParam = BeautyParamBuilder.fromComposers(list)
                    }
                }
            } else {
                frameCapture.beautyPanelProvider()?.contentHandler()?.beautyList()?.let { list ->
                    shootContext.beautyMobParam = BeautyParamBuilder.fromComposers(list)
                }
            }
        }

        // Filter
        val filterPair: Pair<FilterBean?, FilterSourceData?> = if (frameCapture.isRecordScene) {
            // Both scenes build a pair whose first element is typed FilterBean? and whose second
            // is FilterSourceData?. The pair is split into filter and sourceData below, and either
            // part may be null.
            val fileList = frameCapture.recordAdapterProvider()?.getCameraEvent()?.value?.getFilterList()?.value
            val selectedFilter = frameCapture.recordAdapterProvider()?.getCameraEvent()?.value?.getSelectedFilter()?.value
            Pair(fileList, selectedFilter)
        } else {
            val filterList = frameCapture.filterResourceProvider()?.getFilterList()?.value
            val selectedFilter = frameCapture.filterResourceProvider()?.getSelectedFilter()?.value
            Pair(filterList, selectedFilter)
        }
        val (filter, sourceData) = filterPair

        // When this setting is on, each field of recordFilterModel is overwritten on every
        // capture, and a null filter sets them all to null. recordFilterValues also needs a value
        // provider. The per-capture lists in recordContext are left untouched in this branch.
        if (RecordFilterModelSetting.isEnabled()) {
            val recordFilterModel = shootContext.creativeModel.recordFilterModel
            recordFilterModel.recordFilterLabels = filter?.getEnName()
            recordFilterModel.recordFilterIds = filter?.getId()
            val valueProvider = sourceData?.valueProvider
            recordFilterModel.recordFilterValues = if (filter != null && valueProvider != null) {
                FilterUtilsKt.getFilterProgress(filter, valueProvider).toString()
            } else null
            recordFilterModel.curFilterLabels = filter?.getEnName()
            recordFilterModel.curFilterIds = filter?.getId()
            recordFilterModel.recordFilterCategoryKeys = filter?.getCategoryKey()
            recordFilterModel.recordFilterDefaultInfos = if (filter != null) {
                filter.isDefaultFilter(shootContext)
            } else null
        } else {
            // Accumulate filter labels and values
            if (filter != null) {
                // Labels and values are appended only when getEnName is non-null, so both lists
                // grow in step. Without a value provider the value stored is 0.0f.toString(),
                // which is "0.0".
                filter.getEnName()?.let { enName ->
                    val ctx = shootContext.cameraComponentModel.recordContext
                    ctx.filterLabels.add(enName)
                    ctx.filterLabels.addIndex()
                    val valueProvider = sourceData?.valueProvider
                    ctx.filterValues.add(
                        (if (valueProvider != null) FilterUtilsKt.getFilterProgress(
                            filter,
                            valueProvider
                        ) else 0.0f).toString()
                    )
                    ctx.filterValues.addIndex()
                }
            }

            // Accumulate filter IDs
            if (filter != null && filter.getId() != null) {
                // IDs depend only on getId, not on getEnName, so filterIds can gain an entry in a
                // capture where the label and value lists do not.
                FilterIdsRecorder.record(sourceData, shootContext.cameraComponentModel.recordContext.filterIds, filter)
                shootContext.cameraComponentModel.recordContext.filterIds.addIndex()
            }
        }

        // Whether a sticker effect is applied
        val hasEffect = frameCapture.panelProvider()?.getAnimator()?.getEffect() != null

        // Photo path
        val photoPath = if (frameCapture.isCancelled) {
            // A cancelled capture builds a fresh JPEG output path from creativeInfo instead of
            // using the path held in outputPathHolder.
            val config = PhotoOutputConfig(frameCapture.shortVideoContext().creativeInfo)
            config.compressFormat = Bitmap.CompressFormat.JPEG
            config.getOutputPath()
        } else {
            frameCapture.outputPathHolder.value.getOutputPath()
        }

        // Preview path
        val previewPathHolder = ValueBox<String?>()
        // A preview path exists only when an effect is applied. If it stays null, the later path
        // registration and the preview list are both skipped.
        previewPathHolder.element = if (hasEffect) frameCapture.outputPathHolder.value.getPreviewPath() else null

        // Load effect list async
        val effectListDeferred = CoroutineLauncher4.launch(
            context = this,
            block = EffectListCoroutine(frameCapture, collectedIds)
        )

        // Determine if fake preview is active
        val useFakePath = if (FakePreviewFlagHolder.flag.value
            && (ShootContextHelper.isShootModeSixteen(frameCapture.shortVideoContext())
                || frameCapture.shortVideoContext().shootMode == 23
                && SettingsProvider.getPrimaryProvider().getIntSetting(31744, 0, "story_online_camera_disable_edit_fake_preview", true) != 0)
            && !ShootContextUtils.isUgcTemplateShoot(frameCapture.shortVideoContext())
            && !frameCapture.shortVideoContext().isNowsShoot()
            && !frameCapture.shortVideoContext().isNowsPostEnabled()
            && !frameCapture.shortVideoContext().creativeModel.aigcOfflineModel.isOfflineAIGCEffectEnabled
            && !frameCapture.shortVideoContext().creativeModel.aigcMetadataModel.isAigcEffect
            && !frameCapture.shortVideoContext().isEditorProAigc()
            && !frameCapture.shortVideoContext().isAigcShoot()
        ) photoPath else null

        // Extract frame
        val currentTimeMillis = System.currentTimeMillis()
        // frameDeferred carries the bitmap, a timestamp and a from-cache flag. previewDeferred
        // carries the preview bitmap and its timestamp.
        val frameDeferred = DeferredFactory.createCompletable<Triple<Bitmap?, Long, Boolean>>()
        val previewDeferred = DeferredFactory.createCompletable<Pair<Bitmap?, Long>>()
        if (!hasEffect) {
            // With no effect, the preview result is completed up front as (null, 0L). The audit
            // task that awaits previewDeferred is launched only when hasEffect is true.
            previewDeferred.complete(Pair(null, 0L))
        }

        // Shutter sound, unless the notification stream is muted
        if (shootContext.shootMode != 16 && !ShortVideoShootUtilsKt.isSilentShoot(shootContext)
            && (SystemServiceCompat.getSystemService(frameCapture.hostActivity, "audio") as AudioManager).getStreamVolume(5) != 0
        ) {
            // The sound plays only outside shoot mode 16, outside a silent shoot, and when stream
            // 5 has a non-zero volume. If the player value is null, nothing plays.
            frameCapture.shutterSoundPlayer.value?.start()
        }

        // Mode 16 takes its width from NowsCameraSize. Every other mode uses the video width from
        // the camera model.
        val width = if (shootContext.shootMode == 16) {
            NowsCameraSize.getWidth()
        } else {
            shootContext.cameraComponentModel.mVideoWidth
        }
        val shootMode = shootContext.shootMode
        // Mode 16 with a 9:16 ratio derives the height as width / 0.5625, so a width of 1080 gives
        // a height of 1920. Mode 26 uses the video width as its height, which makes a square
        // frame. All other modes use the video height.
        val height = if (shootMode == 16) {
            val is9To16 = shootContext.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio == true
            if (!is9To16) {
                NowsCameraSize.height
            } else {
                (NowsCameraSize.getWidth() / 0.5625f).toInt()
            }
        } else if (shootMode == 26) {
            shootContext.cameraComponentModel.mVideoWidth
        } else {
            shootContext.cameraComponentModel.mVideoHeight
        }

        // takePicture is used only when there is no fake path and preview capture is disabled.
        // Otherwise a capture with an effect grabs the camera frame from the recorder and may also
        // capture a preview, while a capture without an effect captures only the preview. Every
        // branch is given both deferreds, and the await below waits on frameDeferred.
        if (useFakePath == null && !frameCapture.isPreviewCaptureEnabled()) {
            frameCapture.takePicture(width, height, hasEffect, currentTimeMillis, frameDeferred, previewDeferred)
        } else if (hasEffect) {
            // Grab the camera frame without the effect applied
            val size = VESize(width, height)
            val recorder = frameCapture.cameraApiProvider().getRecorderHolder().getRecorder()
            val request = FrameCaptureRequest()
            val frameParams = request.params
            frameParams.mode = GetFrameMode.NORMAL_GET_FRAME_MODE
            // NO_EFFECT requests the frame without the effect, and CENTER_CROP fits it to the
            // width and height computed above.
            frameParams.effectMode = FrameEffectMode.NO_EFFECT
            frameParams.scaleType = FrameScaleType.CENTER_CROP
            frameParams.size = size
            frameParams.callback = PreviewFrameCallback(
                frameCapture, width, height, currentTimeMillis, useFakePath, shootContext, frameDeferred, previewDeferred
            )
            recorder.captureFrame(frameParams)
            if (frameCapture.isPreviewCaptureEnabled()) {
                frameCapture.capturePreviewFrame(
                    width, height, true, currentTimeMillis, useFakePath, shootContext, frameDeferred, previewDeferred
                )
            }
        } else {
            frameCapture.capturePreviewFrame(
                width, height, false, currentTimeMillis, useFakePath, shootContext, frameDeferred, previewDeferred
            )
        }

        // Start audit task if an effect is applied
        val auditDeferred = if (hasEffect) {
            // The audit task is started only when an effect is applied. It receives
            // previewDeferred and previewPathHolder.
            CoroutineLauncher4.launch(this, block = AuditFileTask2(previewDeferred, frameCapture, previewPathHolder))
        } else {
            null
        }

        // Await frame extraction
        val (bitmap, frameTimestamp, isFromCache) = frameDeferred.await()

        // A null bitmap is reported as a failure on the main thread and ends the run, and nothing
        // later is awaited.
        if (bitmap == null) {
            ThreadDispatchHelper.postToMain(0L) { frameCapture.onTakePhotoFailed(onResult) }
            return
        }

        // Apply effect
        frameCapture.panelProvider()?.let { panel ->
            panel.loadMore()
            // This block runs only when a panel provider exists, and the cover image is set before
            // the animator is read.
            panel.setCoverImage(bitmap)

            val anim = panel.getAnimator()
            // The recent effect is recorded only when the cover is enabled and the API version
            // reported is exactly 2.
            if (anim.getConfig().isCoverEnabled && ApiVersionProvider.getVersion() == 2) {
                val effect = panel.getAnimator().getEffect()
                RecentEffectHelper.recordRecentEffect(effect, "record_video")
            }

            shootContext.creativeModel.recordEffectModel.apply {
                stickerInfo = StickerInfoBuilder3.toStickerInfo(panel)
            }

            // Set effect info from sticker
            val faceSticker = frameCapture.panelProvider()?.getFaceSticker()
            // Effect info and transport data are written only for a face sticker that is non-null
            // and not NONE. Each list in EffectDataTransport holds one element, and the tab-key
            // list is null when the sticker has no tab key.
            if (faceSticker != null && faceSticker != FaceStickerBean.NONE) {
                shootContext.creativeModel.recordEffectModel.apply {
                    effectInfo = SimpleEffect(
                        faceSticker.getIconUrl(),
                        faceSticker.getName(),
                        faceSticker.getExtra(),
                        faceSticker.getDesignerId(),
                        faceSticker.getTypes(),
                        faceSticker.getResourceID(),
                        null,
                        faceSticker.getSdkExtra(),
                        null,
                        false
                    )
                }

                // Effect transport data
                shootContext.creativeModel.effectData = EffectDataTransport(
                    faceSticker.getResourceID(),
                    Collections.singletonList(faceSticker.getMetTemplateResourceId()),
                    Collections.singletonList(faceSticker.getEffectPublishTime()),
                    faceSticker.getTabKey()?.let { Collections.singletonList(it) },
                    Collections.singletonList(faceSticker.isChildEffect()),
                    Collections.singletonList(faceSticker.getResourceID())
                )
            }
        }

        // AI Playground camera
        if (shootContext.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground) {
            // AI Playground captures finish straight from the bitmap, which skips file output, the
            // effect-list await and the face check.
            frameCapture.finishWithBitmap(shootContext, bitmap)
            return
        }

        // AIGC Editor
        if (shootContext.isEditorProAigc()) {
            // AIGC editor captures also finish from the bitmap at this point.
            frameCapture.finishWithBitmap(shootContext, bitmap)
            return
        }

        // Nows shoot
        if (shootContext.isNowsShoot() || shootContext.isNowsPostEnabled() || ShootContextUtils.isUgcTemplateShoot(shootContext)) {
            // Nows and UGC-template captures save the bitmap asynchronously, but only when
            // nowsShootModel is non-null. The run returns in every case.
            frameCapture.let { controller ->
                val nowsModel = shootContext.creativeModel.nowsShootModel
                if (nowsModel != null) {
                    AsyncPhotoSaver.saveBitmap(
                        shootContext.creativeInfo,
                        nowsModel,
                        bitmap,
                        !controller.cameraApiProvider().isFrontCamera(),
                        TemplatePhotoBitmapSavedCallback(shootContext, controller)
                    )
                }
            }
            ShootContextUtils.isUgcTemplateShoot(shootContext)
            return
        }

        // Full photo pipeline
        val colorPair = ValueBox<Any?>()
        // colorPair starts as DEFAULT and is replaced only for a frame that is not from the cache.
        // Its type is Any? because it holds either the default or a Pair, and the standard path
        // later casts it to Pair<Int, Int>.
        colorPair.element = CanvasCompileParams.DEFAULT

        // The same uuid tags the cached frame and the canvasParams built below.
        val uuid = UuidUtil.randomUuid()

        // A cached frame starts no output job, so only the audit job is registered, under the
        // preview path.
        if (isFromCache) {
            if (auditDeferred != null) {
                previewPathHolder.element?.let { path ->
                    PendingLoadRegistry.registerRequest(path, auditDeferred)
                    auditDeferred.addCompletionListener { PendingLoadRegistry.unregisterRequest(path) }
                }
            }
        } else {
            // A fresh frame is stored with its uuid before the output job writes it to photoPath.
            CachedFrameHolder.cachedFrame = Pair(uuid, bitmap)

            val outputJob = CoroutineLauncher4.launch(
                context = this,
                block = OutputFileTask2(frameCapture, bitmap, photoPath)
            )

            // Mode 26 uses a fixed pair with the same value in both entries. Other modes use one
            // of two analyzers, chosen by the setting, and any exception from the analyzer falls
            // back to that same fixed pair.
            if (shootContext.shootMode == 26) {
                colorPair.element = Pair(-0x1000000, -0x1000000)
            } else {
                val analyzer: BitmapAnalyzer = if (SettingHolderU2.isSecondaryEnabled()) {
                    BitmapPalette()
                } else {
                    BitmapSizeCalculator()
                }
                colorPair.element = try {
                    analyzer.analyze(bitmap)
                } catch (e: Exception) {
                    Pair(-0x1000000, -0x1000000)
                }
            }

            val params = photoParams
            // When interception is requested, the run waits for the output file and the audit task
            // before running the intercept coroutine on IO. A result of true ends the run, while
            // false or null continues below.
            if (params != null && params.interceptFlag == true) {
                outputJob.await()
                auditDeferred?.await()
                val intercepted = CoroutineLauncher4.withContext(
                    context = Dispatchers3.IO,
                    block = PhotoInterceptCoroutine(onComplete, params, photoPath, frameCapture, onResult)
                )
                if (intercepted == true) {
                    return
                }
            } else {
                // Each job is registered under its path and unregistered when it completes, so the
                // entry lasts only while the job is running.
                PendingLoadRegistry.registerRequest(photoPath, outputJob)
                val outputPath = photoPath
                outputJob.addCompletionListener { PendingLoadRegistry.unregisterRequest(outputPath) }

                if (auditDeferred != null) {
                    previewPathHolder.element?.let { path ->
                        PendingLoadRegistry.registerRequest(path, auditDeferred)
                        auditDeferred.addCompletionListener { PendingLoadRegistry.unregisterRequest(path) }
                    }
                }
            }
        }

        // Await effect list
        effectListDeferred.await()

        // Build output bitmap data
        val resolution: CompileConfigResolution = CompileResolutionProvider.getResolution()
        // canvasParams stores the bitmap sizes, the uuid and the cache flag before the post path
        // can recycle the bitmap. The standard path later reads srcWidth and srcHeight from it
        // rather than from the bitmap.
        val canvasParams = SingleImageCoverBitmapData(
            photoPath,
            bitmap.width,
            System.currentTimeMillis(),
            1,
            bitmap.width,
            bitmap.height,
            uuid,
            isFromCache
        )

        // Face detection check
        photoParams?.let { params ->
            if (params.coverFlag == true) {
                // The face check runs only when coverFlag is true. Detection runs in this
                // coroutine between the loading updates posted to the main thread, and a failed
                // detection reports to onResult and ends the run.
                ThreadDispatchHelper.postToMain(0L) { frameCapture.showFaceDetectLoading() }
                val hasFace = PhotoFaceDetectUtils.detectFace(bitmap)
                if (!hasFace) {
                    ThreadDispatchHelper.postToMain(0L) { frameCapture.onFaceNotDetected(onResult) }
                    return
                }
                ThreadDispatchHelper.postToMain(0L) { frameCapture.hideFaceDetectLoading() }
            }
        }

        // Determine nows post mode
        val isNowsPost = if (NowsPostSetting.isEnabled()) {
            MusicServiceHolder.getPlayer()
            // Every condition must hold for the post path: upload enabled, mode 16, a nows model
            // present, not a live photo, not entered from DM, not a story entrance, and not
            // enter-to-post. If any one fails, the standard path is used.
            PhotoModeUtil.isUploadEnabled2()
                && shootContext.shootMode == 16
                && shootContext.creativeModel.nowsShootModel != null
                && !shootContext.isLivePhotoShoot()
                && !shootContext.creativeModel.initialModel.dmCameraModel.enterFromDM
                && !shootContext.creativeModel.storyModel.isStoryEntrance()
                && !shootContext.creativeModel.aiLivePhotoModel.consumptionModel.getEnterToPost()
        } else {
            false
        }

        if (NowsPostSetting.isEnabled() && isNowsPost) {
            // Nows post path
            if (CacheFeatureGate2.isEnabled() && isFromCache) {
                // The bitmap is recycled only when the cache gate is on and the frame came from
                // the cache, and the recycle point is recorded. The bitmap is not read again on
                // this path.
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }

            // The list holds the single preview path when that path is non-empty, and it is null
            // otherwise. Its entry is appended to collectedIds, which the args object below
            // shares.
            val previewPathList = if (StringParser.isNotEmpty(previewPathHolder.element)) {
                Collections.singletonList(requireNotNull(previewPathHolder.element))
            } else null

            val callback = ShootCallbackTask(frameCapture, shootContext, startTimeMillis, frameTimestamp, onResult)

            val cameraApi = frameCapture.cameraApiProvider()
            val stickerPanel = frameCapture.panelProvider()
            // The beauty segment comes from the beauty panel, or from the scene event when there
            // is no panel. If neither exists, beautyInfo is null.
            val beautyPanel = frameCapture.beautyPanelProvider()
                ?: frameCapture.recordAdapterProvider()?.getSceneEvent()?.value

            previewPathList?.let { paths ->
                collectedIds.addAll(paths)
            }

            val beautyInfo = if (beautyPanel != null) BeautifySegmentInfo(beautyPanel.getBeautySegment()) else null
            val ctx = frameCapture.hostActivity
            val args = frameCapture.shortVideoContext()
            val sticker = stickerPanel?.getFaceSticker()
            val bitCounter = cameraApi.getBitCounter()
            // getExtraInfo must return an ExtractFrameInfo here, because the cast throws on any
            // other type.
            val extractFrameInfo = cameraApi.getExtraInfo() as ExtractFrameInfo
            val frameModel = extractFrameInfo.framesModel

            val multiPhotoArgs = MultiPhotoArgs(
                ctx,
                photoPath,
                collectedIds,
                args,
                sticker,
                beautyInfo,
                bitCounter,
                frameModel,
                null,
                callback
            )

            val coverTask = SingleCoverTask(multiPhotoArgs, canvasParams)

            // withContext suspends until the save coroutine finishes on IO with the cover task.
            CoroutineLauncher4.withContext(Dispatchers3.IO, TakePhotoSaveCoroutine(onComplete, photoPath, shootContext, coverTask))
        } else {
            // Standard path
            val previewToken = if (StringParser.isNotEmpty(previewPathHolder.element)) {
                Collections.singletonList(requireNotNull(previewPathHolder.element))
            } else null

            // The standard path mirrors the setup above but uses a fallback callback that also
            // receives photoPath, and PhotoCanvasArgs, which takes an extra false flag and one
            // more null.
            val callback = ShootFallbackTask(photoPath, shootContext, frameCapture, startTimeMillis, frameTimestamp, onResult)

            val cameraApi = frameCapture.cameraApiProvider()
            val stickerPanel = frameCapture.panelProvider()
            val beautyPanel = frameCapture.beautyPanelProvider()
                ?: frameCapture.recordAdapterProvider()?.getSceneEvent()?.value

            previewToken?.let { paths ->
                collectedIds.addAll(paths)
            }

            val beautyInfo = if (beautyPanel != null) BeautifySegmentInfo(beautyPanel.getBeautySegment()) else null
            val ctx = frameCapture.hostActivity
            val args = frameCapture.shortVideoContext()
            val sticker = stickerPanel?.getFaceSticker()
            val bitCounter = cameraApi.getBitCounter()
            val extractFrameInfo = cameraApi.getExtraInfo() as ExtractFrameInfo
            val frameModel = extractFrameInfo.framesModel

            val photoCanvasArgs = PhotoCanvasArgs(
                ctx,
                photoPath,
                collectedIds,
                args,
                sticker,
                beautyInfo,
                bitCounter,
                false,
                frameModel,
                null,
                null,
                callback
            )

            val processorTask = ProcessorTask(photoCanvasArgs)

            @Suppress("UNCHECKED_CAST")
            val canvasPhotoParams = CanvasCompileParams().apply {
                outputPath = photoPath
                this.colorPair = colorPair.element as Pair<Int, Int>
                // In mode 26 the target height is set to the resolution width, which matches the
                // square capture. For example, a 1080×1920 resolution gives a 1080×1080 target.
                scaleRatio = CanvasLayoutUtils.calcScaleRatio(
                    resolution.width,
                    if (ShortVideoShootUtilsKt.isShootModeTwentySix(shootContext)) resolution.width else resolution.height,
                    canvasParams.srcWidth,
                    canvasParams.srcHeight,
                    true
                )
            }

            val canvasVideoData = CanvasLayoutUtils.createCanvasVideoData(
                canvasPhotoParams,
                processorTask.processor.outputTemplate,
                null
            ).apply {
                // The green-screen model from the creative model is attached to the canvas data
                // through deepCopy.
                setNewGreenScreenEffectModel(shootContext.creativeModel.newGreenScreenEffectModel.deepCopy())
            }

            // isNowsPost is always false here, because it can only be true when NowsPostSetting is
            // enabled, and that case takes the branch above.
            CoroutineLauncher4.withContext(
                context = Dispatchers3.IO,
                block = TakePhotoCoverCoroutine(onComplete, isNowsPost, processorTask, canvasVideoData, canvasParams)
            )
        }
    }
}
