/*
 * Starts building a cover image for an ImageRequest, choosing one of several pipelines from
 * feature switches, settings and the shape of the content. When CoverExtractionSwitch is off,
 * extractCover tries a chain of options in order and stops at the first that starts: smart-cover
 * extraction, a background CoverCreationExtractor task, MvChooseCoverBitmapCreator on a draft
 * session, the publish edit service, a direct decode of an image first segment, and finally a
 * VEUtils video thumbnail. When the switch is on, it builds a BitmapRequest, may attach a
 * smart-cover engine, session and candidate provider, and passes it to CoverExtractionManager.
 * shouldExtractSmartCover gates the smart paths, and runOnMain wraps the blocking draft-session
 * lookups.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.performance.IAVPerformance
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.vesdk.VEUtils
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

object ImageRequestExecutor {

    /**
     * Shared flag read by shouldExtractSmartCover when publish_smart_cover_opt is set; while it is
     * true, smart cover is refused.
     */
    @JvmField
    var coverInProgress = false

    @JvmField
    val coverFlagEnabled: Boolean = CoverFlagSwitch.isEnabled()

    @JvmField
    val publishEditService = ServiceLocator
        .get().getPublishEditService()

    /**
     * Keyed by the model's creationId; a true entry makes shouldExtractSmartCover return false for
     * that creation.
     */
    @JvmField
    val creationFlags: MutableMap<String, Boolean> = mutableMapOf()

    @JvmField
    val performanceService: Lazy<IAVPerformance> =
        lazy { ServiceManager.get().getService(IAVPerformance::class.java) }

    /**
     * Registered with CacheRegistry each time shouldExtractSmartCover gets through the
     * publish_smart_cover_opt checks.
     */
    @JvmField
    val defaultCallback = ExtractionFlagSetter

    @JvmStatic
    fun runOnMain(block: () -> Any?): Any? {
        if (MainThreadRunner.isOnMainThread()) {
            return block()
        } else {
            return CoroutineLauncher.runBlocking {
                block()
            }
        }
    }

    @JvmStatic
    fun extractCover(config: ImageRequest): Int {
        if (PerformanceSwitch.isEnabled()) {
            performanceService.value
                .enter(AppContextProvider.getApplication(), "av_video_extra_cover")
        }
        val model = config.model
        // One saver instance is shared by the smart-cover extractor, the CoverCreationExtractor
        // task and MvChooseCoverBitmapCreator, whichever of them runs.
        val saver =
            CoverSaver(config, model)

        CoverCreationManager.log("extract cover: config = $config")

        // With extraction switched off, onCancel fires before any fallback is tried, so it runs
        // even when a later step produces a cover.
        if (!CoverExtractionSwitch.isEnabled()) {
            config.onCancel?.invoke()
            val activity = ActivityProvider.getTopActivity()
            // A lifecycle owner exists only when the top activity is a HostActivity. Without one,
            // both smart-cover branches are skipped, and the draft lookup further down receives
            // null.
            val lifecycleOwner: LifecycleOwner? = if (activity is HostActivity) {
                ActivityComponents.getLifecycleOwner(activity)
            } else {
                null
            }
            // The SmartCoverExtractor result is returned only when extract reports true. A false
            // result or any Throwable is logged and falls through to the draft-session path below.
            if (SmartCoverSwitch.isEnabled()) {
                if (lifecycleOwner != null && SmartCoverExtractor.canExtract(config)) {
                    try {
                        if (SmartCoverExtractor
                            .extract(
                                config,
                                config.outputPath ?: CoverCreationManager.getCoverPath(model, config.coverIndex),
                                AppContextProvider.getApplication(),
                                lifecycleOwner,
                                saver
                            )
                        ) return 0
                    } catch (error: Throwable) {
                        CoverCreationManager.log("extract smart cover failed")
                    }
                }
            } else {
                val algorithm: SmartCoverAlgorithm?
                if (shouldExtractSmartCover(config)) {
                    val created = SmartCoverAlgorithm()
                    // Both checks block the calling thread. initAlgorithm is attempted only when
                    // isModelReady is true, and the algorithm is kept only if it initialises.
                    val isInitAlgo = if (CoroutineLauncher.runBlocking { created.isModelReady() } as Boolean) {
                        CoroutineLauncher.runBlocking { created.initAlgorithm() } as Boolean
                    } else {
                        false
                    }
                    Logger.info(
                        CoverLogger.TAG,
                        "loadVideoCover",
                        "isInitAlgo: ${isInitAlgo}"
                    )
                    algorithm = if (isInitAlgo) created else null
                } else {
                    algorithm = null
                }
                // An ObjectRef is used so that CoverCreationExtractor shares the same holder as
                // the session fetched here.
                val draftRef = Ref.ObjectRef<DraftSession?>()
                draftRef.element = config.session
                if (algorithm != null && lifecycleOwner != null &&
                    !config.disableSmartCover &&
                    !ContentInfoUtils.isCanvasVideo(config.model) &&
                    !config.model.isMvThemeVideoType
                ) {

                    // Set to true only when the session did not come from config and had to be
                    // fetched with getDraftSession.
                    val reused = Ref.BooleanRef()
                    if (draftRef.element == null) {
                        draftRef.element = runOnMain { config.model.getDraftSession(lifecycleOwner) } as DraftSession?
                        reused.element = true
                    }
                    // If no session could be obtained, execution falls through to the draft check
                    // below, which may try the lookup again depending on a setting.
                    if (draftRef.element != null) {
                        val task = CoverCreationExtractor(
                            draftRef,
                            config, model, reused, algorithm, lifecycleOwner, saver
                        )
                        // The task runs on TaskQueue.DEFAULT, and extractCover returns without
                        // waiting for it.
                        TaskDispatcher.execute(TaskQueue.DEFAULT) { task.run() }
                        return 0
                    }
                }
            }
            var draft = config.session
            // A missing session is fetched only when the publish_cover_init_editor setting is
            // nonzero; otherwise the path moves on to the multi-edit options.
            if (draft == null && SettingsProvider.getPrimaryProvider().getIntValue(
                    31744, 0,
                    "publish_cover_init_editor", true
                ) != 0
            ) {
                draft = runOnMain { config.model.getDraftSession(lifecycleOwner) } as DraftSession?
            }
            if (draft != null) {
                val output = config.outputPath ?: CoverCreationManager.getCoverPath(model, config.coverIndex)
                MvChooseCoverBitmapCreator(
                    draft,
                    output,
                    config.width,
                    config.onResult?.let { onResult -> { result -> onResult(result) } },
                    config.errorCallback,
                    config.callback,
                    config.smartCoverOnly,
                    config.skipCheck,
                    config.noSeek,
                    config.timeStamp,
                    CoverQualityUtils.isHighQualityEnabled(config.model, false),
                    if (coverFlagEnabled || config.forceBitmap) {
                        saver
                    } else {
                        null
                    }
                )
                return 0
            }
            if (config.skipMultiEdit) {
                val output = config.outputPath ?: CoverCreationManager.getCoverPath(model, config.coverIndex)
                // CoverPathCallback receives the resolved output path, and no record data is
                // needed on this path.
                publishEditService
                    .loadCover(model, config.width, CoverPathCallback(model, config, output))
                return 0
            }
            // Both the record data and its play range must exist; otherwise -1 is returned without
            // calling any result callback, although onCancel has already fired.
            val currentRecordData = model.curMultiEditVideoRecordData ?: return -1
            val recordData = VideoRecordDataMapper.toRecordData(currentRecordData)
            val timeRange = model.curMultiEditVideoRecordData?.playInOutTime ?: return -1
            // Millisecond values are multiplied as ints before widening
            val startTime = requireNotNull(timeRange.first).toInt() * 1000
            // The end is scaled the same way, so a play range of 1500 to 4000 becomes 1500000 to
            // 4000000.
            recordData.setTimeRange(startTime.toLong(), (requireNotNull(timeRange.second).toInt() * 1000).toLong())
            val ctx = AppContextProvider.getApplication()
            val outputPath = config.outputPath ?: CoverCreationManager.getCoverPath(model, config.coverIndex)
            // The image shortcut is considered only when the lazy value is nonzero or the post is
            // a streaks post, and there is at least one segment.
            if ((LazyConfigHolder.lazyValue.value != 0 || config.model.creativeModel.streaksData.isStreaksPost()) &&
                recordData.segmentData.size > 0
            ) {
                val uri = UriProtector.parse(ListProtector.get(recordData.segmentData, 0).mVideo)
                // A content URI gets its type from the ContentResolver, and any other URI is typed
                // by file extension. An unparsable path gives a null type, which leaves the
                // decision to FileCompat.isImageFile.
                val mimeType = if (uri != null) {
                    if ("content" == uri.scheme) {
                        ctx.contentResolver.getType(uri)
                    } else {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        )
                    }
                } else {
                    null
                }
                // The first segment is an image: decode it directly instead of extracting a video frame
                if (mimeType?.startsWith("image/") == true ||
                    FileCompat.isImageFile(
                        ListProtector.get(recordData.segmentData, 0).mVideo,
                        true,
                        null
                    )
                ) {
                    val imagePath = ListProtector.get(recordData.segmentData, 0).mVideo
                    // A zero limit becomes -1, which turns off downsampling because the loop below
                    // runs only when both limits are positive.
                    val maxWidth = if (config.maxWidth == 0) -1 else config.maxWidth
                    val maxHeight = if (config.maxHeight == 0) -1 else config.maxHeight
                    val bitmap: Bitmap? = try {
                        val options = BitmapFactory.Options()
                        var sampleSize = 1
                        // First pass reads only the dimensions. The file is opened a second time
                        // because the first stream has already been consumed.
                        options.inJustDecodeBounds = true
                        FileCompat.openInputStream(0, imagePath).use {
                            BitmapFactory.decodeStream(it, null, options)
                        }
                        options.inJustDecodeBounds = false
                        val outWidth = options.outWidth
                        val outHeight = options.outHeight
                        if (maxWidth > 0 && maxHeight > 0) {
                            // Doubles the sample size until both scaled sides fit. Example:
                            // 4000x3000 with limits 1080x1080 goes 1 (4000x3000), 2 (2000x1500), 4
                            // (1000x750) and stops at 4.
                            while (outWidth / sampleSize > maxWidth || outHeight / sampleSize > maxHeight) {
                                sampleSize *= 2
                            }
                        }
                        options.inSampleSize = sampleSize
                        FileCompat.openInputStream(0, imagePath).use {
                            BitmapFactory.decodeStream(it, null, options)
                        }
                    } catch (e: FileNotFoundException) {
                        null
                    }
                    if (bitmap != null) {
                        config.onBitmap?.invoke(bitmap)
                        // With useVideoThumb the cover is saved synchronously and onFinished is
                        // called right after.
                        if (config.useVideoThumb) {
                            CoverCreationManager
                                .saveCover(
                                    model,
                                    bitmap,
                                    config.frameIndex,
                                    config.coverIndex,
                                    outputPath,
                                    config.frameOffset
                                )
                            config.callback?.onFinished()
                            return 0
                        }
                        // The asynchronous save reports only through onResult; callback.onFinished
                        // is not called on this branch.
                        if (coverFlagEnabled) {
                            CoverCreationManager
                                .saveCoverAsync(
                                    model,
                                    bitmap,
                                    config.frameIndex,
                                    config.coverIndex,
                                    outputPath,
                                    config.frameOffset,
                                    config.format,
                                    { result -> config.onResult?.invoke(result) }
                                )
                            return 0
                        }
                        // Default save: onFinished is invoked from the completion lambda passed to
                        // CoverPathFactory.
                        CoverPathFactory.saveBitmap(
                            bitmap,
                            outputPath,
                            config.frameOffset
                        ) { config.callback?.onFinished() }
                        return 0
                    }
                    // A failed decode still reports completion, passing a null bitmap and
                    // returning 0.
                    config.onBitmap?.invoke(null)
                    config.callback?.onFinished()
                    return 0
                }
            }
            // Both video-thumbnail calls take the same arguments and differ only in the receiver:
            // CoverThumbProcessor when useVideoThumb is off, CoverCallback when it is on.
            if (!config.useVideoThumb) {
                VEUtils.getVideoThumb(
                    recordData,
                    config.width,
                    if (config.maxWidth == 0) -1 else config.maxWidth,
                    if (config.maxHeight == 0) -1 else config.maxHeight,
                    false,
                    CoverThumbProcessor(
                        model,
                        ctx,
                        config,
                        outputPath
                    )
                )
                return 0
            }
            VEUtils.getVideoThumb(
                recordData,
                config.width,
                if (config.maxWidth == 0) -1 else config.maxWidth,
                if (config.maxHeight == 0) -1 else config.maxHeight,
                false,
                CoverCallback(model, ctx, config, outputPath)
            )
            return 0
        }

        // The resolved path is written back into config, so the BitmapRequest and any later reader
        // of config see it.
        if (config.outputPath == null) {
            config.outputPath = CoverCreationManager.getCoverPath(model, config.coverIndex)
        }
        val useAI: Boolean
        // With the force setting on, AI use requires positive vertical and horizontal ranges, the
        // feature gate, and a blocking isAvailable check; an exception or a null result counts as
        // false. Otherwise the decision is left to SmartCoverExtractor.canExtract.
        if (SettingsProvider.getPrimaryProvider().getBooleanValue(
                31744,
                "studio_cover_extraction_force_enable_smart_cover", true, false
            )
        ) {
            if (PublishSmartCoverRangeY.getValue() > 0 && PublishSmartCoverRange.getValue() > 0 &&
                SmartCoverFeatureGate.isEnabled()
            ) {
                val engine = SmartCoverEngine()
                useAI = runCatching {
                    CoroutineLauncher.runBlocking { engine.isAvailable() } as Boolean
                }.getOrNull() ?: false
            } else {
                useAI = false
            }
        } else {
            useAI = SmartCoverExtractor.canExtract(config)
        }

        val imageRequest = BitmapRequest(
            config.model,
            config.session,
            config.frameIndex,
            config.outputPath,
            config.width,
            if (config.maxWidth == 0) -1 else config.maxWidth,
            if (config.maxHeight == 0) -1 else config.maxHeight,
            config.frameOffset,
            config.format,
            useAI,
            config.smartCoverOnly,
            config.onResult,
            config.skipMultiEdit,
            config.disableSmartCover,
            config.model.coverPublishModel?.effectTextModel,
            config.onCancel,
            config.onBitmap,
            config.callback,
            config.errorCallback
        )

        // A smart-cover engine is attached only when useAI is set, the engine initialises, a
        // lifecycle owner exists, and the content is neither canvas nor MV-theme. Otherwise the
        // request proceeds without one.
        if (imageRequest.useAI) {
            val activity = ActivityProvider.getTopActivity()
            val lifecycleOwner: LifecycleOwner? = if (activity is HostActivity) {
                ActivityComponents.getLifecycleOwner(activity)
            } else {
                null
            }
            var checker: SmartCoverEngine? = null
            if (SettingsProvider.getPrimaryProvider().getBooleanValue(
                    31744,
                    "studio_cover_extraction_force_enable_smart_cover", true, false
                ) || shouldExtractSmartCover(config)
            ) {
                val created = SmartCoverEngine()
                // Unlike the legacy path, initAlgorithm is called here without checking
                // isModelReady first.
                val isInitAlgo = CoroutineLauncher.runBlocking { created.initAlgorithm() } as Boolean
                Logger.info(
                    CoverLogger.TAG,
                    "loadVideoCover",
                    "isInitAlgo: ${isInitAlgo}"
                )
                if (isInitAlgo) {
                    checker = created
                }
            }
            val currentModel = imageRequest.model
            var ref = imageRequest.session
            if (checker != null && lifecycleOwner != null &&
                !imageRequest.skipCheck &&
                ContentInfoUtils.isCanvasVideo(currentModel).not() &&
                !currentModel.isMvThemeVideoType
            ) {
                // A session fetched here is stored back into the request, and the same session is
                // also given to the candidate provider.
                if (ref == null) ref = runOnMain {
                    currentModel.getDraftSession(
                        lifecycleOwner
                    )
                } as DraftSession?
                val session = ref
                if (session != null) {
                    imageRequest.smartCoverEngine = checker
                    imageRequest.session = session
                    // The range stored on the request comes from PublishSmartCoverRangeY, not from
                    // PublishSmartCoverRange.
                    imageRequest.smartCoverRange = PublishSmartCoverRangeY.getValue()
                    val provider = runOnMain {
                        CoverCandidateProvider(currentModel, ref, lifecycleOwner)
                    }
                    imageRequest.candidateProvider =
                        provider as CoverCandidateProvider?
                }
            }
        }
        // The request is always handed over on this path, with or without an engine, and 0 is
        // returned right away.
        CoverExtractionManager.extract(imageRequest)
        return 0
    }

    @JvmStatic
    fun shouldExtractSmartCover(config: ImageRequest): Boolean {
        val thread = ThreadUtils.currentThread()
        val mainDispatcher = DispatcherProvider.mainDispatcher
        if (thread == MainThreadHolder.mainThread) return false
        if (ContentInfoUtils.isPhotoCreationMode(config.model)) return false
        if (ContentInfoUtils.isTextCreation(config.model)) return false
        // When a cover start time is already set, smart cover is allowed only if an existing cover
        // publish model has coverInfo with coverType 0.
        if (config.model.videoCoverStartTm > 0f) {
            val existingCover = config.model.creativeModel.coverPublishModel
                ?: return false
            val coverInfo = existingCover.coverInfo
            if (coverInfo == null || coverInfo.coverType != 0) return false
        }
        // With publish_smart_cover_opt set, extra conditions reject disabled, already flagged,
        // draft, crash-restored, safe-mode or in-progress cases. Passing them initialises
        // AppGlobals and registers defaultCallback, even if a later check returns false.
        if (SettingsProvider.getPrimaryProvider().getIntValue(
                31744, 0,
                "publish_smart_cover_opt", true
            ) != 0
        ) {
            if (config.disableSmartCover) return false
            val creationKey = config.model.creationId
            if (creationFlags[creationKey] == true) return false
            if (ContentInfoUtils.isDraft(config.model)) return false
            if (config.model.isFromCrash) return false
            if (CrashGuard.isInSafeMode()) return false
            if (coverInProgress) return false
            val services = AppGlobals
            val ctx = AppContextProvider.getApplication()
            services.init(ctx)
            CacheRegistry.register(defaultCallback)
        }
        if (PublishSmartCoverRangeY.getValue() <= 0) return false
        if (PublishSmartCoverRange.getValue() <= 0) return false
        if (!SmartCoverFeatureGate.isEnabled()) return false
        // With the downgrade setting on, the mix-editing state is always reported, and smart cover
        // is refused while mix-editing feature extraction is running.
        if (SettingsProvider.getPrimaryProvider().getIntValue(
                31744, 0,
                "publish_smart_cover_downgrade_with_mix_edit", true
            ) != 0
        ) {
            val mixEditing = ServiceManager.get()
                .getService(IMixEditingFeatureExtractionService::class.java)
                .isExtracting()
            CoverMixEditReporter.report(config.model,
                mixEditing)
            if (mixEditing) return false
        }
        return true
    }
}
