package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.layout.LayoutNLETrackStub
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS115S1200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS603S0100000_7
import kotlin.jvm.internal.AwS68S1300000_7
import kotlin.jvm.internal.AwS86S1000000_7

internal class CameraLayoutNLECompiler(
    val context: ShortVideoContext,
    val model: NLEModel,
    val startIndex: Int,
    val onMediaDone: (ArrayList<MediaModel>) -> Unit,
    val onCompileProgress: (Float) -> Unit,
    val onCompileError: (String) -> Unit,
) {

    val compileState = AtomicCounter(0)
    var compileJob: EventParams7? = null
    val lazyEditor = LazyFactory2.createLazy(AwS534S0100000_7(this, 685))
    val lazySession = LazyFactory2.createLazy(AwS534S0100000_7(this, 686))
    val lazyStrategies = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(395))

    fun compileMedia(
        mediaList: ArrayList<MediaModel?>,
        layoutMode: LayoutMode9,
    ) {
        compileState.set(2)
        val mediaList2 = ListUtils10.copyList(mediaList) as ArrayList<MediaModel>
        var compileSuccess: Boolean
        var onlyContainAudioOrImage: Boolean

        if (mediaList2.isEmpty()) {
            getEditor().LIZJ()
            compileSuccess = true
            onlyContainAudioOrImage = false
        } else {
            val pathToMediaLayoutInfo = LinkedHashMap<String?, MediaLayoutInfo>()
            val strategyRequest = CameraLayoutDurationContext(
                context.creativeInfo,
                mediaList2,
                pathToMediaLayoutInfo,
                startIndex
            )
            val strategy = if (mediaList2.isEmpty()) {
                CameraLayoutMinDurationStrategy()
            } else if (startIndex > 0) {
                CameraLayoutMinDurationStrategy()
            } else {
                val onlyPhotos = mediaList2.filter { it.isVideo() || it.isLivePhoto() }

                if (onlyPhotos.isEmpty()) {
                    CameraLayoutMinDurationStrategy()
                } else {
                    val config = CameraLayoutDurationStrategyProvider
                        .getCameraLayoutDurationStrategyParams()
                    val maxOnlyPhotosDuration = onlyPhotos.maxOf { it.duration }
                    val minOnlyPhotosDuration = onlyPhotos.minOf { it.duration }
                    val durationDiff = maxOnlyPhotosDuration - minOnlyPhotosDuration
                    val onlyLivePhotoAndPic =
                        CameraLayoutRegistrar.isLivePhotoOnly(strategyRequest.mediaList)

                    val selectedStrategy = if (
                        onlyLivePhotoAndPic && config.livePhotoLoopCount > 0
                    ) {
                        LivePhotoDurationStrategy(strategyRequest)
                    } else if (config.strategyType == "loop") {
                        CameraLayoutLoopDurationStrategy(strategyRequest)
                    } else if (config.strategyType == "freeze") {
                        CameraLayoutFreezeFrameStrategy(strategyRequest)
                    } else if (config.strategyType == "duration_threshold") {
                        if (durationDiff > config.durationThreshold) {
                            CameraLayoutLoopDurationStrategy(strategyRequest)
                        } else {
                            CameraLayoutFreezeFrameStrategy(strategyRequest)
                        }
                    } else {
                        CameraLayoutMinDurationStrategy()
                    }

                    CameraLayoutRegistrar.logInfo(
                        "CameraLayoutMediaDurationStrategy",
                        "createStrategy: ${selectedStrategy.getTag()}, " +
                                "config = $config, " +
                                "onlyLivePhotoAndPic = $onlyLivePhotoAndPic, " +
                                "durationDiff = $durationDiff, " +
                                "mediaType = ${strategyRequest.mediaList.map { it.type }}"
                    )
                    selectedStrategy
                }
            }
            val totalDuration = strategy.computeTargetDuration(mediaList2)

            // Compile into a single photo unless every item is a live photo; mixed media only when short enough
            onlyContainAudioOrImage =
                if (mediaList.isNotEmpty() && !mediaList.all { it != null && it.isLivePhoto() }) {
                    if (mediaList.all { it != null && it.isImage() && !it.isLivePhoto() }) {
                        CameraLayoutRegistrar.logInfo("CameraLayoutNLECompiler", "compileAsImage: true for pure images")
                        true
                    } else {
                        CameraLayoutRegistrar.logInfo("CameraLayoutNLECompiler", "compileAsImage: currentDurationMs=$totalDuration")
                        totalDuration <= 1000L
                    }
                } else {
                    CameraLayoutRegistrar.logInfo("CameraLayoutNLECompiler", "compileAsImage: false for live photo")
                    false
                }

            val grid = ResolutionHelper.gridFor(layoutMode)

            val (outputWidth, outputHeight) = if (onlyContainAudioOrImage) {
                ResolutionProvider.defaultResolution()
            } else {
                ResolutionProvider.resolutionFor(layoutMode.mediaCount)
            }

            val canvasRect = Rect(0, 0, outputWidth, outputHeight)

            val trackLayoutState = TrackLayoutState(
                model = getEditor().LJIIIIZZ()
            )

            trackLayoutState.applyLayout(outputWidth, outputHeight, grid)

            mediaList2.forEachIndexed { index, mediaModel ->
                val absolutePath = CameraLayoutRegistrar.resolveMediaPath(
                    mediaModel,
                    context
                )

                CameraLayoutRegistrar.logInfo(
                    "CameraLayoutNLECompiler",
                    "fillNLEEditor, absolutePath: $absolutePath"
                )

                val layoutRect = trackLayoutState.cells.getOrNull(index + startIndex)
                    ?: return@forEachIndexed

                val outputRect = Rect(
                    layoutRect.positionX.toInt(),
                    layoutRect.positionY.toInt(),
                    (layoutRect.positionX + layoutRect.edgeX).toInt(),
                    (layoutRect.positionY + layoutRect.edgeY).toInt()
                )

                val type = if (mediaModel.isLivePhoto() || mediaModel.isVideo()) {
                    MediaType10.VIDEO
                } else {
                    MediaType10.IMAGE
                }

                pathToMediaLayoutInfo[absolutePath] = MediaLayoutInfo(
                    mediaModel,
                    outputRect
                )

                val trackStub = if (AudioModeManager.getActiveMode() == 1) {
                    val editorModel = trackLayoutState.model
                    if (editorModel != null && !absolutePath.isNullOrEmpty()) {
                        LayoutNLETrackStub(editorModel, strategy).apply {
                            layoutListener = NleTrackLoader(
                                absolutePath,
                                type,
                                editorModel.getMainTrack()?.getDuration(),
                                this
                            )
                        }
                    } else {
                        null
                    }.also {
                        MaterialResourceManager.INSTANCE.registerLayoutListener(it?.layoutListener, true)
                    }
                } else {
                    TrackLayoutState.createTrackStub(trackLayoutState, absolutePath, type, strategy, 4)
                }

                if (trackStub != null) {
                    trackStub.rect = outputRect
                    trackStub.canvasRect = canvasRect
                    if (!trackStub.ready) {
                        trackStub.ready = true
                        trackStub.apply()
                    }
                }
            }

            getEditor().LIZJ()
            compileSuccess = true
        }

        if (!compileSuccess) {
            handleCompileError("fillNLEEditor Error")
            return
        }

        getSession()?.setModel(getEditor().LJIIIIZZ())

        val mediaPaths = mutableListOf<String>()

        mediaList.forEach { item ->
            if (item != null) {
                val path = CameraLayoutRegistrar.resolveMediaPath(item, context)
                if (path != null) {
                    mediaPaths.add(path)
                }
            }
        }

        val containHdrSource = CameraLayoutRegistrar.containsHdrSource(mediaPaths)

        CameraLayoutRegistrar.logInfo(
            "CameraLayoutNLECompiler",
            "start compile, containHdrSource=$containHdrSource"
        )

        if (onlyContainAudioOrImage) {
            val photoOutputConfig = PhotoOutputConfig(context.creativeInfo)
            photoOutputConfig.format = Bitmap.CompressFormat.JPEG

            val outPhotoPath = photoOutputConfig.outputPath()

            val (outWidth, outHeight) = ResolutionProvider.defaultResolution()

            compileJob = CameraTracker.createParams(
                resolution = "${outWidth}x${outHeight}",
                context = context,
                onlyImages = true
            )

            val encodeCacheKey = getCachedCompileResult(
                context.getSessionId(),
                layoutMode,
                mediaList
            )

            val compileResult = ValueBox<Pair<String, List<MediaModel?>>>()

            if (StringParser.isNotEmpty(encodeCacheKey)) {
                CameraLayoutRegistrar.logInfo(
                    "CameraLayoutNLECompiler",
                    "startPhotoCompile onCompileDone, reused"
                )
                handlePhotoCompileDone(encodeCacheKey)
                CameraTracker.reportParams(compileJob)
                return
            }

            compileResult.element = putCompileCache(
                context.getSessionId(),
                outPhotoPath,
                mediaList
            )

            val photoCompileRequest = PhotoCompileRequest(
                photoPath = outPhotoPath,
                outWidth = outWidth,
                outHeight = outHeight,
                settingsJson = ConfigHolder9.INSTANCE.value as String,
                containHdrSource = containHdrSource,

                onCompileDone = AwS115S1200000_7(
                    this,
                    outPhotoPath,
                    compileResult,
                    5
                ),

                onCompileProgress = AwS569S0100000_7(this, 629),

                onCompileError = AwS603S0100000_7(this, 28)
            )

            CameraLayoutRegistrar.logInfo(
                "CameraLayoutNLECompiler",
                "startCompile outPhotoPath: $outPhotoPath"
            )

            getSession()?.getCompileController()?.compileWithListener(
                outputPath = outPhotoPath,
                compileSettings = CameraLayoutRegistrar.buildEncodeSettings(photoCompileRequest),
                compileListener = CompileCallback(photoCompileRequest)
            )
        } else {
            val pair = CameraLayoutRegistrar.getConcatPaths(context)
            val outVideoPath = pair.first
            val outAudioPath = pair.second

            val (outWidth, outHeight) = ResolutionProvider.resolutionFor(layoutMode.mediaCount)

            compileJob = CameraTracker.createParams(
                resolution = "${outWidth}x${outHeight}",
                context = context,
                onlyImages = false
            )

            val encodeCacheKey = getCachedCompileResult(
                context.getSessionId(),
                layoutMode,
                mediaList
            )

            val compileResult = ValueBox<Pair<String, List<MediaModel?>>>()

            if (StringParser.isNotEmpty(encodeCacheKey)) {
                CameraLayoutRegistrar.logInfo(
                    "CameraLayoutNLECompiler",
                    "startVideoCompile onCompileDone, reused"
                )
                handleVideoCompileDone(encodeCacheKey, mediaList)
                CameraTracker.reportParams(compileJob)
                return
            }

            compileResult.element = putCompileCache(
                context.getSessionId(),
                outVideoPath,
                mediaList
            )

            val videoCompileRequest = VideoCompileRequest(
                outputVideoPath = outVideoPath,
                outputAudioPath = outAudioPath,
                encodeWidth = outWidth,
                encodeHeight = outHeight,
                externalSettingsJsonStr = ConfigHolder9.INSTANCE.value as String,
                containHdrSource = containHdrSource,

                onCompileDone = AwS68S1300000_7(
                    this,
                    outVideoPath,
                    mediaList,
                    compileResult,
                    1
                ),

                onCompileProgress = AwS569S0100000_7(this, 630),

                onCompileError = AwS603S0100000_7(this, 29)
            )

            CameraLayoutRegistrar.logInfo(
                "CameraLayoutNLECompiler",
                "startCompile outVideoPath: $outVideoPath outAudioPath: $outAudioPath"
            )

            getSession()?.getCompileController()?.compileWithListener(
                outputPath = outVideoPath,
                compileSettings = CameraLayoutRegistrar.buildEncodeSettings(videoCompileRequest),
                compileListener = VideoCompileCallback(videoCompileRequest)
            )
        }
    }

    fun getEditor(): NLEEditor = lazyEditor.value as NLEEditor

    fun getSession(): CompileSession? = lazySession.value as CompileSession?

    fun handleCompileError(errorMsg: String) {
        if (compileState.compareAndSet(2, 0)) {
            CameraLayoutRegistrar.logInfo(
                "CameraLayoutNLECompiler",
                "handleCompileError: $errorMsg"
            )
            onCompileError(errorMsg)
        }
    }

    fun cancelCompile() {
        getSession()?.getCompileController()?.destroyCompiler()
    }

    fun handlePhotoCompileDone(path: String?) {
        if (!compileState.compareAndSet(2, 0)) return

        val imageModel = MediaModel(UUID.randomUUID().toString()).apply {
            val (imgWidth, imgHeight) = ImageSizeReader.readSize(path)
            duration = 3000L // Photo duration is fixed to 3s
            width = imgWidth.toInt()
            height = imgHeight.toInt()
            type = 1
            extra = "from_record"
            setFilePath(path)
        }

        onMediaDone(ListUtils9.toList(imageModel))
    }

    fun handleVideoCompileDone(
        path: String?,
        mediaList: List<MediaModel?>
    ) {
        if (!compileState.compareAndSet(2, 0)) return

        val videoInfo = EditPreviewHelper.probeVideoFileInfo(path)

        val videoModel = MediaModel(UUID.randomUUID().toString()).apply {
            width = videoInfo.getWidth()
            height = videoInfo.getHeight()
            duration = videoInfo.getDuration()
            startTime = 0
            endTime = videoInfo.getDuration().toInt()
            fps = videoInfo.getFps()
            extra = "from_record"
            setFilePath(path)

            val config = CameraLayoutDurationStrategyProvider
                .getCameraLayoutDurationStrategyParams()

            if (config.livePhotoLoopCount <= 0) {
                if (mediaList.isEmpty()) {
                    type = 1
                    subType = 1
                } else if (mediaList.all { it?.isLivePhoto() == true }) {
                    type = 1
                    subType = 1
                } else {
                    type = 4
                }
            } else {
                if (CameraLayoutRegistrar.isLivePhotoOnly(ListUtils10.copyList(mediaList))) {
                    type = 1
                    subType = 1
                } else {
                    type = 4
                }
            }
        }

        CameraLayoutRegistrar.logInfo(
            "CameraLayoutNLECompiler",
            "handleVideoCompileDone: videoPath=$path, type=${videoModel.type}, duration=${videoModel.duration}, width=${videoModel.width}, height=${videoModel.height}"
        )
        onMediaDone(ListUtils9.toList(videoModel))
    }

    companion object {

        val compileCache =
            ConcurrentHashMap<String, Pair<String, List<MediaModel?>>>()

        fun getCachedCompileResult(
            context: String,
            layoutMode: LayoutMode9,
            mediaList: List<MediaModel?>
        ): String? {
            if (mediaList.size != layoutMode.mediaCount) return null

            val cached = compileCache[context] ?: return null
            val cachedMediaList = cached.second ?: return null

            if (mediaList.size != cachedMediaList.size) return null

            val allMatch = mediaList.indices.all { i ->
                mediaList[i] != null && mediaList[i] == ListProtector.get(cachedMediaList, i)
            }

            if (!allMatch) return null
            if (!CacheCleaner2.isExistingLocalPath(cached.first)) return null

            return cached.first
        }

        fun putCompileCache(
            context: String,
            path: String,
            mediaList: List<MediaModel?>
        ): Pair<String, List<MediaModel?>> {
            if (FeatureFlags61.isEnabled() && compileCache.containsKey(context)) {
                val oldPath = compileCache.remove(context)?.first
                ThreadDispatchHelper.runOnMainWithExecutor(
                    TaskExecutor9.IO,
                    AwS86S1000000_7(oldPath, 6)
                )
            }
            return Pair(path, mediaList)
        }
    }
}
