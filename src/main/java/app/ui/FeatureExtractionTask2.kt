/*
 * Runs feature-extraction algorithms on frames taken from a video request and caches the results.
 * Each algorithm gets its own deferred task in taskCache, while all of them share one
 * frame-extraction job held in runningJob, so frames are decoded once per instance.
 * startOrReuseTask decides whether to reuse a live or finished task, rebuild results from the
 * memory or disk result cache, or start new work. executeTask downloads the algorithm config,
 * awaits the shared frames and hands both to the extractor. getBitmap builds the frame list from
 * thumbnails, from per-timestamp decoding, or from fetchBitmaps.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.CancellationSignal
import android.util.Log
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.cache.AlgorithmResult
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.vesdk.VEUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FeatureExtractionTask2(val request: ExtractionRequest) {
    /**
     * Per-algorithm tasks keyed by algorithm name; failed or cancelled entries are replaced by
     * startOrReuseTask, and cancelled ones are pruned when any task it starts completes.
     */
    val taskCache = ConcurrentHashMap<String, Deferred<List<SingleAlgorithmResult>>>()

    /**
     * Shared frame job; set when first created and reset to null by its completion handler, so a
     * later call after completion starts a fresh extraction.
     */
    @Volatile
    var runningJob: Deferred<List<Bitmap>?>? = null

    /**
     * Created in getBitmap on API 29 and above and cleared with runningJob when the frame job
     * finishes.
     */
    @Volatile
    var cancellationSignal: CancellationSignal? = null

    /**
     * Zero unless assigned; passed unchanged into extraction calls and reports, and multiplied by
     * height for the reported image size.
     */
    var width: Int = 0
    var height: Int = 0

    /**
     * Cancels the shared frame job and every still-active algorithm task; finished tasks keep
     * their results in taskCache.
     */
    fun cancelAll() {
        val job = runningJob
        if (job != null && job.isActive) {
            job.cancel(null)
        }
        taskCache.forEach {
            if (it.value.isActive) {
                it.value.cancel(null)
            }
        }
    }

    /**
     * Picks the timestamps to decode: one frame when the downgrade setting is on, otherwise start
     * and end, plus the midpoint when duration is at least 2000. For example, 5000 gives [0, 2500,
     * 5000] and 1500 gives [0, 1500].
     */
    fun getFrameIndices(): IntArray {
        val duration = request.duration
        if (SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_mix_material_video_extraction_bitmap_downgrade",
                true,
                false
            )
        ) {
            return intArrayOf(0)
        }
        return if (duration >= 2 * 1000L) {
            intArrayOf(0, duration.toInt() / 2, duration.toInt())
        } else {
            intArrayOf(0, duration.toInt())
        }
    }

    /**
     * Fire-and-forget: the work runs on a new scope built from ioDispatcher and the call returns
     * at once.
     */
    fun startFeatureExtraction(
        algorithms: Set<String>,
        shootWay: FrameSource,
        frameSource: FrameSource,
        featureParam: MixEditingFeatureParam
    ) {
        ToolsLog.debug(
            LogTags.mixEditing,
            "MIX_EDITING_FEATURE_EXTRACTION",
            "start feature extraction, algorithms: $algorithms"
        )
        CoroutineScopeFactory2.create(ioDispatcher)
            .launch {
                // An empty algorithm set launches the coroutine but does nothing in it.
                if (algorithms.isNotEmpty()) {
                    runPreExtraction(
                        algorithms,
                        this@FeatureExtractionTask2,
                        shootWay,
                        frameSource,
                        featureParam
                    )
                }
            }
    }

    /**
     * Returns the task for one algorithm and whether its results were already available (true)
     * rather than still running or newly started (false).
     */
    fun startOrReuseTask(
        dispatcher: CoroutineScope,
        algorithm: String,
        shootWay: FrameSource,
        frameSource: FrameSource,
        featureParam: MixEditingFeatureParam
    ): Pair<Deferred<List<SingleAlgorithmResult>>, Boolean> {
        val cachedTask = taskCache[algorithm]
        if (cachedTask != null) {
            ToolsLog.debug(
                LogTags.mixEditing,
                "MIX_EDITING_FEATURE_EXTRACTION",
                "algorithm = $algorithm; featureExtraction -> use task cache"
            )
        }
        if (cachedTask != null) {
            // A running task is shared as is, so concurrent callers await the same work.
            if (cachedTask.isActive) {
                return Pair(cachedTask, false)
            } else if (cachedTask.isCompleted && !cachedTask.isCancelled && cachedTask.getCompletedOrNull() != null) {
                return Pair(cachedTask, true)
            }
        }
        val startTime = System.currentTimeMillis()
        // Number of frames a fresh extraction would produce, compared below with the count
        // recorded in the cached result.
        val imageSize = getFrameIndices().size
        // 缓存查询与设置
        if (SettingsManager2.getPrimaryProvider()
                .getInt(31744, 0, "studio_bach_result_cache_max_count", true) * 1024 * 1024 > 0
        ) {
            // For a non-local request with feature extraction enabled, every result cache is
            // cleared and the code goes straight to new extraction instead of reading a cached
            // result.
            if (!request.fromLocal && ServiceManager.get()
                    .getService(IMixEditingFeatureExtractionService::class.java)
                    .isFeatureExtractionEnabled()
            ) {
                ServiceLocator13.get().clearLocalCache()
                AlgorithmResultCache.store.value.diskCache?.clear()
                ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java).clearCache()
            } else if (TextChecks.isNotEmpty(request.outputPath)) {
                ToolsLog.error(
                    LogTags.mixEditing,
                    "MIX_EDITING_FEATURE_EXTRACTION",
                    "getFeatureExtractionCache by mediaSystemId "
                )
                val store = AlgorithmResultCache.store.value
                val mediaSystemId = request.outputPath
                // Cache key is the output path plus the algorithm, e.g. "a.mp4_face" for path
                // "a.mp4" and algorithm "face".
                val key = "${mediaSystemId}_$algorithm"
                // memory cache first, then the disk cache
                val cache: AlgorithmResult? = if (store.memoryCache.containsKey(key)) {
                    store.memoryCache[key]
                } else {
                    store.diskCache?.getString("${mediaSystemId}_$algorithm")?.let {
                        JsonUtils.fromJson(it, AlgorithmResult::class.java)
                    }
                }
                if (cache != null) {
                    // A frame-count mismatch removes only the disk entry; the memory entry stays,
                    // and new extraction follows.
                    if (imageSize != cache.extractBitmapCount) {
                        AlgorithmResultCache.store.value.diskCache
                            ?.remove("${request.outputPath}_$algorithm")
                    } else {
                        val results = cache.results
                        if (results != null) {
                            ServiceLocator13.get().clearLocalCache()
                            // Frame count for the report is zero when the request lists no
                            // explicit frames.
                            val frameCount = request.extractFrames?.size ?: 0
                            val param = FeatureExtractionParam(
                                width,
                                height,
                                frameCount,
                                startTime,
                                featureParam.shootWay,
                                featureParam.shootDuration,
                                algorithm,
                                true,
                                true
                            )
                            FeatureExtractionReporter.report(param)
                            // Cached results are wrapped in an already-completed deferred and
                            // stored, so the next call for this algorithm takes the completed-task
                            // path above.
                            val deferred = CompletableDeferredFactory.create(results)
                            taskCache[algorithm] = deferred
                            return Pair(deferred, true)
                        }
                    }
                }
            }
        }

        // Reuses the frame job if one exists; only a newly created job gets the completion handler
        // and is published to runningJob.
        val job = runningJob ?: dispatcher
            .async {
                // 截取视频帧
                extractFeatureBitmaps(shootWay, this@FeatureExtractionTask2, featureParam)
            }.also { job2 ->
                job2.invokeOnCompletion {
                    runningJob = null
                    cancellationSignal = null
                }
                runningJob = job2
            }
        // Each algorithm gets its own task that depends on the shared frame job passed in.
        val deferred = dispatcher
            .async {
                runFeatureExtraction(
                    frameSource,
                    this@FeatureExtractionTask2,
                    job,
                    algorithm,
                    featureParam
                )
            }
        taskCache[algorithm] = deferred
        // Whenever this task ends, every cancelled entry in the map is dropped so the next request
        // restarts that algorithm.
        deferred.invokeOnCompletion {
            taskCache.entries.removeAll { it.value.isCancelled }
        }
        return Pair(deferred, false)
    }

    /**
     * Runs the extractor with the config and frames; the cached deferred for this algorithm is
     * passed along only when the future-cache config is enabled.
     */
    fun extractFeatures(
        config: String,
        bitmaps: List<Bitmap>,
        algorithmName: String,
        startTime: Long,
        width: Int,
        height: Int,
        request: ExtractionRequest,
        featureParam: MixEditingFeatureParam
    ): List<SingleAlgorithmResult>? {
        val future = if (FeatureFutureCacheConfig.isEnabled()) taskCache[algorithmName] else null
        val settings = SettingsManager2.getPrimaryProvider()
        val isEnabled = settings.getBoolean(31744, "studio_mix_material_enable_serial_call_bach", true, false)
        return if (isEnabled) {
            // The lock is the shared companion extractor, so with the serial setting on,
            // extractions from all instances of this class run one at a time.
            synchronized(taskInstance) {
                BachFeatureExtractor.extractFeatures(
                    config,
                    bitmaps,
                    algorithmName,
                    startTime,
                    width,
                    height,
                    request,
                    featureParam,
                    future
                )
            }
        } else {
            BachFeatureExtractor.extractFeatures(
                config,
                bitmaps,
                algorithmName,
                startTime,
                width,
                height,
                request,
                featureParam,
                future
            )
        }
    }


    /**
     * Resolves the model effect for an algorithm through a channel update, then checks whether the
     * summary still has to be fetched; returns null when no effect is found.
     */
    suspend fun fetchModel(algorithm: String): Effect? {
        val repository = EffectRepository10.get()
        val result = suspendCancellableCoroutine<Effect?> { continuation ->
            try {
                // Blocking acquire of the one-permit semaphore limits channel checks to one at a
                // time across all instances.
                downloadSemaphore.acquire()
            } catch (e: InterruptedException) {
                // Interruption resumes with null, which makes the method return null.
                continuation.resume(null)
                ToolsLog.error(
                    LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                    "fetchModel Algorithm ${algorithm} fail ${e.message}"
                )
                return@suspendCancellableCoroutine
            }
            val listener = FetchModelListener(algorithm, continuation)
            repository.checkChannelUpdate(
                "feature_extraction_algo",
                null,
                0,
                null,
                EffectChannelListenerWrapper(
                    ChannelUpdateListener(
                        listener,
                        repository,
                        "feature_extraction_algo"
                    ),
                    repository,
                    "feature_extraction_algo"
                )
            )
        }
        if (result == null) {
            return null
        } else {
            val isSDKReady =
                ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
                    .isFeatureExtractionEnabled()
            val isEffectReady = repository.isEffectReady(result)
            // Skips the summary fetch only when the SDK service is off and the effect is already
            // ready.
            if (!isSDKReady && isEffectReady) {
                ToolsLog.info(
                    LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                    "jump Algorithm -> ${algorithm} download"
                )
                return result
            } else {
                return suspendCancellableCoroutine<Effect?> { continuation ->
                    val flag = BooleanHolder()
                    repository.fetchEffectSummary(
                        result,
                        EffectSummaryListener(flag, continuation, algorithm)
                    )
                }
            }
        }
    }

    /**
     * Returns the algorithm's JSON config text, taking it from the process-wide cache when the
     * entry has non-empty text and FileUtils5.isNotEmpty accepts its stored file path.
     */
    suspend fun downloadAlgorithm(algorithm: String): String? {
        var config = algorithmConfigCache[algorithm]
        if (config != null && (config.first.isEmpty() || !FileUtils5.isNotEmpty(config.second))) {
            config = null
        }
        if (config != null) {
            return config.first
        }
        val timeStamp = System.currentTimeMillis()
        // Flag chooses between the fetchModel path and a direct flagged channel fetch; both end
        // with an Effect or null.
        val ret = if (FetchModelConfig.enabled.value) {
            fetchModel(algorithm)
        } else {
            suspendCancellableCoroutine<Effect?> { continuation ->
                val repository = EffectRepository10.get()
                repository.fetchChannelEffectsFlagged(
                    "feature_extraction_algo",
                    false,
                    false,
                    DownloadAlgorithmListener(algorithm, continuation)
                )
            }
        }
        if (ret != null) {
            try {
                // Config is read from algorithmConfig.json inside the effect's unzip directory.
                val configFile = LocalFile(ret.unzipPath, "algorithmConfig.json")
                val text = FileUtils5.readText(LocalFileInputStream(configFile))
                if (text != null) {
                    // Stores the text with the file's absolute path, which the check at the top
                    // uses to validate the entry on the next call.
                    algorithmConfigCache[algorithm] = Pair(text, configFile.absolutePath)
                    return text
                }
            } catch (e: Exception) {
                ToolsLog.error(
                    LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                    "downLoadAlgorithm ${algorithm} fail ${System.currentTimeMillis() - timeStamp}  ${e.message}"
                )
            }
        }
        return null
    }

    companion object {
        /**
         * Shared across all instances; also the lock object for serial extraction.
         */
        val taskInstance = BachFeatureExtractor()
        val algorithmConfigCache = ConcurrentHashMap<String, Pair<String, String>>()
        /**
         * Read from settings once per process on first use; default 1584.
         */
        val maxFrameSize by lazy {
            SettingsManager2.getPrimaryProvider().getInt(
                31744,
                1584,
                "studio_mix_material_extract_frames_size",
                true
            )
        }
        /**
         * One permit, so only one model channel check runs at a time.
         */
        val downloadSemaphore = Semaphore(1)
        val modelLazy by lazy { BachInstanceManager() }
        /**
         * Shrinks a bitmap so its longer side equals maxFrameSize and keeps the aspect ratio;
         * non-positive limits, bitmaps already within the limit and any failure return the
         * original unchanged.
         */
        fun resizeBitmap(maxFrameSize: Int, originalBitmap: Bitmap): Bitmap {
            if (maxFrameSize <= 0) {
                return originalBitmap
            }
            try {
                val originalWidth = originalBitmap.width
                val originalHeight = originalBitmap.height
                if (originalWidth > maxFrameSize || originalHeight > maxFrameSize) {
                    val (newWidth, newHeight) = calculateScaledDimensions(
                        originalWidth,
                        originalHeight,
                        maxFrameSize
                    )
                    val newBitmap = Bitmap.createScaledBitmap(
                        /* src = */ originalBitmap,
                        /* dstWidth = */ newWidth,
                        /* dstHeight = */ newHeight,
                        /* filter = */ true
                    )
                    // Logs the old and new size in MB, computed as allocationByteCount / 1024 /
                    // 1024.
                    ToolsLog.error(
                        LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                        "resize from $originalWidth x $originalHeight(${originalBitmap.config?.name}) to $newWidth x $newHeight;" +
                                "size from ${originalBitmap.allocationByteCount / 1024f / 1024f}MB to ${newBitmap.allocationByteCount / 1024f / 1024f}MB"
                    )
                    return newBitmap
                } else {
                    return originalBitmap
                }
            } catch (e: RuntimeException) {
                MixEditingReporter.report(
                    errorCode = BachFeatureExtractor.getMaxFrameSize(),
                    whereProblem = "MixEditingFeatureExtractionTask#resizeBitmap",
                    reportMessage = "resize bitmap failed $e"
                )
                return originalBitmap
            } catch (e: OutOfMemoryError) {
                MixEditingReporter.report(
                    errorCode = BachFeatureExtractor.getMaxFrameSize(),
                    whereProblem = "MixEditingFeatureExtractionTask#resizeBitmap",
                    reportMessage = "resize bitmap failed $e"
                )
                return originalBitmap
            }
        }

        /**
         * Scales so the longer side becomes maxFrameSize. Example: 1920x1080 with 1584 gives ratio
         * 1.78 and 1584x891; 1080x1920 gives 891x1584; a square 2000x2000 takes the else branch
         * and gives 1584x1584.
         */
        fun calculateScaledDimensions(
            videoWidth: Int,
            videoHeight: Int,
            maxFrameSize: Int
        ): Pair<Int, Int> {
            if (maxFrameSize <= 0) return videoWidth to videoHeight
            if (videoWidth <= maxFrameSize && videoHeight <= maxFrameSize) {
                return videoWidth to videoHeight
            }
            val ratio = videoWidth.toFloat() / videoHeight
            return if (ratio > 1f) {
                maxFrameSize to (maxFrameSize / ratio).toInt()
            } else {
                (maxFrameSize * ratio).toInt() to maxFrameSize
            }
        }

        /**
         * Returns 0 to 0 when the limit is non-positive or the video info is missing or has no
         * positive size; otherwise the scaled dimensions.
         */
        fun getScaledSize(
            videoInfo: VEUtils.VEVideoFileInfo?,
            maxFrameSize: Int
        ): Pair<Int, Int> {
            if (maxFrameSize <= 0) {
                return 0 to 0
            }

            var outputWidth = 0
            var outputHeight = 0
            if (videoInfo != null && videoInfo.width > 0 && videoInfo.height > 0) {
                val (width, height) = calculateScaledDimensions(
                    videoWidth = videoInfo.width,
                    videoHeight = videoInfo.height,
                    maxFrameSize = maxFrameSize
                )
                outputWidth = width
                outputHeight = height
            }
            return outputWidth to outputHeight
        }
    }

    /**
     * Produces the frame bitmaps for the request, or null. Thumbnails are tried first when the
     * optimization flag is on; an empty result falls back to extraction.
     */
    suspend fun getBitmap(
        request: ExtractionRequest,
        featureParam: MixEditingFeatureParam
    ): List<Bitmap>? {
        if (LazyGlobalConfig.bachPerformanceOptimization.value) {
            if (Build.VERSION.SDK_INT >= 29) {
                cancellationSignal = CancellationSignal()
            }
            val ret = withContext(ioDispatcher) {
                loadBitmapThumbnails(request, this@FeatureExtractionTask2)
            }
            if (ret.isNullOrEmpty().not()) {
                ToolsLog.debug(
                    LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                    "load bitmap thumbnail success, ${ret!!.first().width} * ${ret.first().height}"
                )
                return ret
            } else {
                ToolsLog.error(
                    LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                    "load bitmap thumbnail failed, downgrade to extract frame."
                )
            }
        }

        ToolsLog.debug(
            MsgLogTags.msgLog, "msg-log",
            "getBitmap start, path: ${request.path}, extractFrames: ${request.extractFrames}, duration: ${request.duration}"
        )
        // Timestamp decoding is used only when no explicit frames are given and duration is
        // positive; otherwise fetchBitmaps runs on the IO dispatcher.
        return if (request.extractFrames == null && request.duration > 0L) {
            suspendCancellableCoroutine { continuation ->
                val duration = request.duration
                val path = request.path
                val list = ArrayList<Bitmap>()
                val errorList = ArrayList<Bitmap>()
                val indices = getFrameIndices()
                ToolsLog.verbose(
                    LogTags.mixEditing,
                    "video frame extraction bitmap count: ${indices.size}, path: $path"
                )
                val oneBitmapStartTime = System.currentTimeMillis()
                // Called once per requested timestamp; a null bitmap adds a placeholder so the
                // completion count still reaches indices.size.
                val callback = object : VideoFrameCallback {
                    override fun frame(
                        bitmap: Bitmap?,
                        originWidth: Int,
                        originHeight: Int,
                        timeStamp: Long,
                        id: Int,
                    ) {
                        if (bitmap != null) {
                            list.add(resizeBitmap(maxFrameSize, bitmap))
                        } else {
                            ToolsLog.error(
                                LogTags.mixEditing,
                                "MIX_EDITING_FEATURE_EXTRACTION",
                                "video frame extraction failure, id: $id, timestamp: $timeStamp"
                            )
                            errorList.add(PLACE_HOLDER_BITMAP)
                        }
                        // Runs once, when successes plus failures equal the number of indices, and
                        // resumes the coroutine with the combined list.
                        if ((list.size + errorList.size) == indices.size) {
                            val cost = System.currentTimeMillis() - oneBitmapStartTime
                            // Successful frames come first and placeholders after them, so with
                            // failures the list order does not match the index order.
                            val allResult = (list + errorList).toMutableList()
                            // With one index there are no start, middle or end crops; the single
                            // frame is returned as decoded.
                            if (indices.size > 1) {
                                val startImageBitmap =
                                    extractStartFrameCrop(
                                        request.path,
                                        ToolbarABParams.videoFrameCropWidth(),
                                        false
                                    )
                                if (startImageBitmap != null) {
                                    val result = allResult.replaceAt(0, startImageBitmap)
                                    if (!result) {
                                        ToolsLog.error(
                                            LogTags.mixEditing,
                                            "MIX_EDITING_FEATURE_EXTRACTION",
                                            "replace start image bitmap failed"
                                        )
                                    }
                                }
                                val endImageBitmap =
                                    extractEndFrameCrop(
                                        request.path,
                                        duration,
                                        ToolbarABParams.videoFrameCropWidth()
                                    )
                                if (endImageBitmap != null) {
                                    allResult.replaceAt(allResult.size - 1, endImageBitmap)
                                    // The middle crop is attempted only after a non-null end crop
                                    // and with an odd index count; for three frames the middle
                                    // index is 3 / 2 = 1.
                                    if (indices.size % 2 != 0 && allResult.size > 1) {
                                        val middleIndex = allResult.size / 2
                                        val middleFrameImageBitmap =
                                            extractMiddleFrameCrop(
                                                request.path,
                                                duration,
                                                ToolbarABParams.videoFrameCropWidth(),
                                                allResult[middleIndex]
                                            )
                                        if (middleFrameImageBitmap != null) {
                                            allResult.replaceAt(middleIndex, middleFrameImageBitmap)
                                        }
                                    }
                                }
                            }
                            EffectsReporter.get().reportEffectDownload(
                                "vesdk_extract_bitmap",
                                cost,
                                allResult.size
                            )
                            val shootWay = featureParam.shootWay
                            val param = FeatureExtractionParam(
                                imageSize = width * height,
                                imageCount = allResult.size,
                                startTime = oneBitmapStartTime,
                                shootWay = shootWay,
                                shootDuration = featureParam.shootDuration,
                                cost = cost,
                                ret = errorList.isEmpty()
                            )
                            FeatureExtractionReporter.report(param)
                            continuation.resume(allResult)
                        }
                    }
                }
                // When set, frames are requested with video info and a wide flag, true when the
                // shorter side is at least 1080, e.g. 1920x1080.
                val needVideoInfo = SettingsManagerProxy.videoFrameUseFrameIndex.value
                if (needVideoInfo) {
                    val videoFileInfo = VEUtils.getVideoFileInfo(path)
                    val isWideVideo = videoFileInfo?.let {
                        min(it.width, it.height) >= 1080
                    } == true
                    val widthAndHeight = getScaledSize(
                        videoFileInfo,
                        BachFeatureExtractor.getMaxFrameSize()
                    )
                    VEUtils.getVideoFrames(
                        path,
                        indices,
                        widthAndHeight.first,
                        widthAndHeight.second,
                        true,
                        true,
                        callback,
                        isWideVideo
                    )
                } else {
                    // Video info is queried only when the max frame size is not negative; a zero
                    // limit still yields 0 to 0 from getScaledSize.
                    val widthAndHeight = getScaledSize(
                        if (BachFeatureExtractor.getMaxFrameSize() >= 0) VEUtils.getVideoFileInfo(path) else null,
                        BachFeatureExtractor.getMaxFrameSize()
                    )
                    VEUtils.getVideoFrames(
                        path,
                        indices,
                        widthAndHeight.first,
                        widthAndHeight.second,
                        true,
                        callback
                    )
                }
            }
        } else {
            withContext(ioDispatcher) {
                fetchBitmaps(request, this@FeatureExtractionTask2)
            }
        }
    }

    /**
     * Runs one algorithm on the shared frames; returns null when the config or the frames are
     * missing or when anything throws.
     */
    suspend fun executeTask(
        bitmaps: Deferred<List<Bitmap>?>,
        algorithm: String,
        fParam: MixEditingFeatureParam
    ): List<SingleAlgorithmResult>? {
        val startTime = System.currentTimeMillis()
        var mBitmaps: List<Bitmap>? = null
        try {
            // The config download happens before the bitmaps are awaited, and a missing config
            // returns without waiting for frames.
            val config = downloadAlgorithm(algorithm) ?: return null
            mBitmaps = bitmaps.await()
            if (mBitmaps == null) {
                ToolsLog.error(
                    LogTags.mixEditing,
                    "MIX_EDITING_FEATURE_EXTRACTION",
                    "get bitmap $algorithm error $request "
                )
                return null
            }
            val resultAll = extractFeatures(
                config = config,
                bitmaps = mBitmaps,
                algorithmName = algorithm,
                startTime = startTime,
                width = width,
                height = height,
                request = request,
                featureParam = fParam
            )
            val singleBitmapSize = mBitmaps.size
            // Stores the results under the output path and algorithm along with the frame count; a
            // null result is stored as an empty list.
            AlgorithmResultCache.updateCache(
                singleBitmapSize,
                request.outputPath, algorithm,
                resultAll ?: emptyList()
            )
            return resultAll
        } catch (throwable: Throwable) {
            ToolsLog.error(
                LogTags.mixEditing, "MIX_EDITING_FEATURE_EXTRACTION",
                "execute error $algorithm $request, stack: ${Log.getStackTraceString(throwable)}"
            )
            val size = mBitmaps?.size
            // A failure report is sent only when frames were obtained before the error.
            if (size != null) {
                val extractParam = FeatureExtractionParam(
                    startTime,
                    fParam.shootWay,
                    fParam.shootDuration,
                    algorithm,
                    width,
                    height,
                    size,
                    false
                )
                FeatureExtractionReporter.report(extractParam)
            }
            return null
        }
    }

}
