/*
 * Runs auto-pick for a UI component and publishes its progress as sheet states. showClips chooses
 * one of three paths: fixed media IDs, fixed assets, or a scan through AutoPickGate. Each path
 * runs as a coroutine in lifecycleScope held in repickJob, and each reports through handleResult.
 * handleResult posts a success, error or fail state to sheetState and records an end event via
 * trackEnd. Every entry point cancels the previous job, session and debug listener before
 * assigning new work. onDataChanged resets everything to idle, onDestroy also closes the file
 * logger's session under its lock, and refreshList reruns the current session's first step only
 * while no job is active.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.bytedance.ilasdk.jni.ITMScan
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The delegated properties below call getDiContainer() in their initializers; this works because
 * diContainer is a primary-constructor property and is assigned before them.
 */
class AutoPickOrchestrator(
    private val diContainer: DiContainer
) : BaseComponent(), AutoPickUi, DiContainerOwner {

    companion object {
        /**
         * Number of candidates requested by the manual scan in showClips.
         */
        const val maxCount = 8
    }

    val appContext: Context by DiInjection.inject(getDiContainer(), Context::class.java, null)
    val albumDataApi: AlbumDataProviderApi by DiInjection.inject(getDiContainer(), AlbumDataProviderApi::class.java, null)
    val scanAnalysisApi: ScanAnalysisApi by DiInjection.inject(getDiContainer(), ScanAnalysisApi::class.java, null)
    val filterPipelineApi: FilterPipelineApi by DiInjection.inject(getDiContainer(), FilterPipelineApi::class.java, null)
    /**
     * Optional debug service; it may be absent, so every use is null-safe.
     */
    private val listener: AutoPickDebugService? = pluggableSpi<AutoPickDebugService>()

    /**
     * Created on first access only.
     */
    val themeService: ThemeGenerationHolder by lazy { ThemeGenerationHolder() }

    /**
     * Order matters: startFixedMediaIds takes the first item of filteredStrategies, which is
     * DailyFastPicker when nothing is filtered.
     */
    private val strategies = listOf(
        DailyFastPicker(),
        DailyClusterStrategy(),
        WeeklyClusterStrategy(0),
        RecapClusterGenerator(),
        ReverseClusterStrategy(),
        OnThisDayClusterStrategy()
    )

    /**
     * Recomputed on every access. A non-empty filter keeps strategies whose type name is in the
     * set. If nothing matches, for example a set of {"X"}, all six strategies are returned, so the
     * result is never empty.
     */
    val filteredStrategies: List<ProducerItem>
        get() {
            listener?.params()
            // No debug strategy filter is configured, so all strategies are used.
            val enabledStrategies = emptySet<String>()

            return if (enabledStrategies.isEmpty()) {
                strategies
            } else {
                val filtered = strategies.filter { enabledStrategies.contains(it.type.name) }
                if (filtered.isEmpty()) {
                    ToolsLog.warn(
                        tag = Log.TAG,
                        component = "AutoPick-Orchestration",
                        message = "[AutoPick][Debug] No strategies enabled, falling back to all strategies"
                    )
                    strategies
                } else {
                    ToolsLog.info(
                        tag = Log.TAG,
                        component = "AutoPick-Orchestration",
                        message = "[AutoPick][Debug] Using filtered strategies: ${filtered.map { it.name }}"
                    )
                    filtered
                }
            }
        }

    /**
     * Starts idle; the same holder is exposed read-only as sheetStates.
     */
    private val sheetState = StateHolder<SheetState>(SheetStateIdle)
    override val sheetStates: DeferredValue2<SheetState> = sheetState

    override fun onCreate() {
        super.onCreate()
        // Initialises the debug listener before any run can call its params or onCancel.
        listener?.apply {
            appContext
            init()
        }
        val fileLogger = AutoPickFileLogger
        appContext
        // Queries the debug GP service under the file logger's lock.
        synchronized(fileLogger) {
            pluggableSpi<IToolsDebugGpService>()?.isOpen()
        }
    }

    override fun onDestroy() {
        // Cancels the session before releasing the listener, so no session callback reaches a
        // released listener.
        session?.onCancel()
        session = null
        listener?.release()
        val fileLogger = AutoPickFileLogger
        synchronized(fileLogger) {
            // Teardown runs only once per logging session, because the flag is cleared first under
            // the same lock.
            if (AutoPickFileLogger.sessionActive) {
                try {
                    AutoPickFileLogger.sessionActive = false
                    // Detaching from ToolsLog first stops new lines from being queued while the
                    // footer is written.
                    ToolsLog.listeners.remove(fileLogger)
                    try {
                        // Lets queued work finish, waiting at most two seconds.
                        AutoPickFileLogger.executor.submit(Runnable { }).get(2L, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        // Waiting is best effort.
                    }
                    // The footer is a 60-character '=' rule, the end time, a duration line and a
                    // closing rule.
                    val separator = "=".repeat(60)
                    val endedLine = "Session ended: ${Date()}"
                    val durationLine = "Duration: ${(System.currentTimeMillis() - 0L) / 1000}s"
                    val footer = "\n$separator\n$endedLine\n$durationLine\n${"=".repeat(60)}\n"
                    AutoPickFileLogger.writer?.write(footer)
                    AutoPickFileLogger.writer?.flush()
                    AutoPickFileLogger.writer?.close()
                    // Clearing the writer makes the null-safe writes above no-ops for any later
                    // teardown.
                    AutoPickFileLogger.writer = null
                    // The file name is logged before logFile is cleared.
                    ToolsLog.info(
                        tag = Log.TAG,
                        component = "AutoPick-LogFileWriter",
                        message = "Session ended: ${AutoPickFileLogger.logFile?.name}"
                    )
                    AutoPickFileLogger.logFile = null
                } catch (e: Exception) {
                    ToolsLog.info(
                        tag = Log.TAG,
                        component = "AutoPick-LogFileWriter",
                        message = "Failed to end session: ${e.message}"
                    )
                }
            }
        }
        // The base class is destroyed only after all cleanup has run.
        super.onDestroy()
    }

    override fun onDataChanged() {
        ToolsLog.info(
            tag = Log.TAG,
            component = "AutoPick-Orchestration",
            message = "[AutoPick] Cancelled"
        )
        // Cancels the job and session and clears both, so a later refreshList only warns until a
        // new session exists.
        repickJob?.cancel()
        session?.onCancel()
        repickJob = null
        session = null
        listener?.onCancel()
        sheetState.setValue(SheetStateIdle)
        val result = runCatching {
            // checkNotNull throws IllegalStateException when no scanner exists; runCatching turns
            // that, like any cancel failure, into a log line.
            val manager: ITMScan = checkNotNull(ILAScanManager.scanner)
            manager.CancelAllTask()
        }
        val ex = result.exceptionOrNull()
        if (ex != null) {
            ToolsLog.info(
                tag = Log.TAG,
                component = "AutoPick-Orchestration",
                message = "cancelAllTask before release failed: ${ex.message}"
            )
        }
    }

    override fun startAutoPick() {
        // An auto scan with no cluster types: the scan-only path, which posts no result on
        // success.
        showClips(null, true, true)
    }

    override fun asComponent(): AutoPickUi {
        return this
    }

    /**
     * Returns this component itself.
     */
    override val apiComponent: ComponentMarker
        get() {
            asComponent()
            return this
        }

    override fun getDiContainer(): DiContainer = diContainer

    private var repickJob: Job? = null

    override fun showClips(clusterTypes: List<ClusterType>?, isAutoScan: Boolean, isColdStart: Boolean) {
        // Stored in seconds on every call, even on the debug paths: 12_345_678 ms becomes 12_345.
        val coldStartTimestamp = System.currentTimeMillis() / 1000
        KevaHolder4.keva.storeLong("last_scan_timestamp", coldStartTimestamp)

        // Cancels the previous run before the new one is assigned to repickJob.
        repickJob?.cancel()
        session?.onCancel()
        session = null
        listener?.onCancel()

        val config = AutoPickDebugConfig.getDebugParams()
        ToolsLog.info(
            tag = Log.TAG,
            component = "AutoPick-Orchestration",
            message = "[AutoPick][Debug] Config: cache=${config.enableScanCache}, fixedAssets=${config.useFixedAssets}, fixedCount=${config.fixedAssetsCount}"
        )

        listener?.params()
        // No fixed media IDs are configured by the debug service.
        val externalIds = emptyList<String>()

        // Precedence: fixed media IDs first, then fixed assets, then a normal scan.
        if (externalIds.isNotEmpty()) {
            ToolsLog.info(
                tag = Log.TAG,
                component = "AutoPick-Orchestration",
                message = "[AutoPick][Debug] Using fixed media IDs: ${externalIds.size} IDs"
            )
            startFixedMediaIds(externalIds)
        } else if (config.useFixedAssets) {
            startFixedAssets(requestedCount = config.fixedAssetsCount)
        } else {
            val settings = SettingsManager.getPrimaryProvider()
            // This flag becomes enableLocationMeta for both scan requests below.
            val collectGps = settings.getBoolean(
                31744,
                "enable_autopick_location_meta",
                true,
                false
            )

            val enableCache = config.enableScanCache
            // Records whether this run was an auto scan.
            scanRequested = isAutoScan
            // Loading is posted before the job starts, so the sheet shows it while the scan runs.
            sheetState.setValue(PickLoadingState)

            repickJob = lifecycleScope.launch {
                val logger = { msg: String ->
                    ToolsLog.info(
                        tag = Log.TAG,
                        component = "AutoPick-Orchestration",
                        message = msg
                    )
                }
                runCatching {
                    // A manual run forces a refresh and asks for up to maxCount candidates from
                    // filteredStrategies, then returns one PickResult or null.
                    val candidate: PickResult? = if (!isAutoScan) {
                        logger("[fixedturn] fullSteps, force=true")
                        AutoPickGate.runSingle(
                            request = SessionRequest(
                                candidateCountToCollect = maxCount,
                                strategies = filteredStrategies,
                                requestedSources = listOf(LocalSource()),
                                config = RuntimeConfig(this),
                                enableCache = enableCache,
                                enableLocationMeta = collectGps,
                                enableAiScan = false,
                                callerService = scanAnalysisApi,
                                manualScan = true,
                                policy = BusinessPresets.Orchestration,
                                logger = AutoPickGate.defaultLogger
                            ),
                            forceRefresh = true
                        )
                    } else {
                        logger("[fixedturn] scanOnly invoked by auto scanner")
                        // An auto run requests zero candidates and no strategies. It only
                        // refreshes scan data and yields null, so the sheet stays at the loading
                        // state set above unless the run fails.
                        AutoPickGate.refreshAll(
                            request = SessionRequest(
                                candidateCountToCollect = 0,
                                strategies = emptyList(),
                                requestedSources = listOf(LocalSource()),
                                config = RuntimeConfig(this),
                                enableCache = enableCache,
                                enableLocationMeta = collectGps,
                                enableAiScan = false,
                                callerService = scanAnalysisApi,
                                manualScan = true,
                                policy = BusinessPresets.Orchestration,
                                logger = AutoPickGate.defaultLogger
                            )
                        )
                        logger("[fixedturn] scanOnly complete")
                        null
                    }
                    candidate
                }.onSuccess { candidate ->
                    if (candidate != null) {
                        handleResult(Result.success(candidate), isAutoScan)
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    handleResult(Result.failure(throwable), isAutoScan)
                }
            }
        }
    }

    /**
     * Success posts PickSuccessState, AutoPickRetryableException posts PickErrorState with code
     * "no_candidate", and any other error posts PickFailState. loadingTime counts from
     * AutoPickEventLogger.startTimeMs: a start of 1000 and a current time of 3500 give 2500 ms.
     */
    fun handleResult(result: Result<PickResult>, isAutoScan: Boolean) {
        val loadingTime = System.currentTimeMillis() - AutoPickEventLogger.startTimeMs
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val pickResult = result.getOrThrow()
            sheetState.postValue(PickSuccessState(pickResult))
            trackEnd(
                endStatus = "success",
                pickType = pickResult.clusterId,
                duration = loadingTime,
                errorCode = null,
                errorMsg = null
            )
            // The timing line is written only for auto-scan results.
            if (isAutoScan) {
                val elapsed = System.currentTimeMillis() - sessionStartMs
                val clusterId = pickResult.clusterId
                val themeId = pickResult.themeId
                ToolsLog.info(
                    tag = Log.TAG,
                    component = "AutoPickTiming",
                    message = "[orchestration_first_success_ui] elapsedSinceSessionMs=$elapsed strategyType=$clusterId themeId=$themeId"
                )
            }
            ToolsLog.info(
                tag = Log.TAG,
                component = "AutoPick-Orchestration",
                message = "[AutoPick] Candidate ready: ${pickResult.themeId}"
            )
        } else if (exception is AutoPickRetryableException) {
            val noCandidate: AutoPickRetryableException = exception
            sheetState.postValue(PickErrorState(noCandidate.message))
            trackEnd(
                endStatus = "fail",
                pickType = "",
                duration = loadingTime,
                errorCode = "no_candidate",
                errorMsg = noCandidate.message
            )
            ToolsLog.info(
                tag = Log.TAG,
                component = "AutoPick-Orchestration",
                message = "[AutoPick] No candidates available: ${noCandidate.message}"
            )
        } else {
            // The error code is the exception's simple class name; EmptyImageListException, for
            // example, is reported as "EmptyImageListException".
            val message: String = exception.message ?: "Unknown error"
            sheetState.postValue(PickFailState(message, exception))
            trackEnd(
                endStatus = "fail",
                pickType = "",
                duration = loadingTime,
                errorCode = exception.javaClass.simpleName,
                errorMsg = exception.message
            )
        }
    }

    /**
     * Takes images from the importer's fixed assets and produces them one at a time. Each success
     * is reported as soon as it arrives, so one run can post several success states. A failed
     * image is logged and skipped. The run fails only when loading fails, no images remain, or
     * nothing was picked.
     */
    private fun startFixedAssets(requestedCount: Int) {
        repickJob?.cancel()
        session?.onCancel()
        session = null
        listener?.onCancel()
        repickJob = lifecycleScope.launch {
            // A configured count of 0 or less becomes 1.
            val count = requestedCount.coerceAtLeast(1)
            var picked = 0
            val logger = { msg: String ->
                ToolsLog.info(
                    tag = Log.TAG,
                    component = "AutoPick-Orchestration",
                    message = msg
                )
            }

            val fileLists = runCatching {
                val importer = Importer(appContext)
                importer.loadFixedAssets()
            }.getOrElse { throwable: Throwable ->
                handleResult(Result.failure(throwable), false)
                return@launch
            }

            // Videos are dropped by a case-insensitive extension check, so "clip.MP4" is excluded.
            val imagePaths = fileLists.filter { path ->
                val lower = path.lowercase()
                !lower.endsWith(".mp4") &&
                !lower.endsWith(".mov") &&
                !lower.endsWith(".avi") &&
                !lower.endsWith(".mkv")
            }
            if (imagePaths.isEmpty()) {
                val throwable = EmptyImageListException("No cached images available for quick testing.")
                handleResult(Result.failure(throwable), false)
                return@launch
            }

            // Processes at most count images: with count 5 and 3 images, three iterations run.
            repeat(kotlin.math.min(count, imagePaths.size)) { index: Int ->
                val imagePath = imagePaths[index]
                val res = runCatching {
                    // Suspends until the producer's first candidate or error, whichever arrives
                    // first.
                    suspendCancellableCoroutine<Any> { continuation ->
                        val importerProvider = { Importer(appContext) }
                        val product = AssetProducer(importerProvider(), RuntimeConfig(this@launch))
                        product.produceFromFixedAsset(imagePath).onFirst { candidate ->
                            if (!continuation.isActive) {
                                return@onFirst
                            }
                            // Counts every first candidate, including ones that are not a
                            // PickResult and so are not reported below.
                            picked += 1
                            logger("[fixedturn] candidate[$picked/$count] file=$imagePath")
                            continuation.resume(candidate)
                        }.onError { throwable ->
                            if (continuation.isActive) {
                                continuation.resumeWithException(throwable)
                            }
                        }
                        // Cancelling the coroutine also cancels the producer.
                        continuation.invokeOnCancellation { product.cancel() }
                    }
                }.onFailure { throwable ->
                    logger("[fixedturn] produce failed file=$imagePath error=${throwable.message}")
                    // Moves on to the next image after logging the failure.
                    return@repeat
                }
                val candidateHolder = res.getOrNull()
                // Only PickResult candidates reach the sheet.
                if (candidateHolder is PickResult) {
                    handleResult(Result.success(candidateHolder), false)
                }
                if (!isActive) {
                    return@repeat
                }
            }

            // Reached when every image failed, so the run still ends with a fail state.
            if (picked == 0) {
                val throwable = EmptyImageListException("AutoPick produced no candidates.")
                handleResult(Result.failure(throwable), false)
            }
        }
    }

    /**
     * Produces all media IDs concurrently, one async task each. Each task collects candidates
     * until the producer completes. A task's failure is returned as its value rather than thrown,
     * so one bad ID does not cancel the others.
     */
    private fun startFixedMediaIds(mediaIds: List<String>) {
        repickJob?.cancel()
        session?.onCancel()
        session = null
        listener?.onCancel()

        repickJob = lifecycleScope.launch {
            val logger = { msg: String ->
                ToolsLog.info(
                    tag = Log.TAG,
                    component = "AutoPick-Orchestration",
                    message = msg
                )
            }

            runCatching {
                // coroutineScope returns only after every async child has finished.
                val results = coroutineScope {
                    mediaIds.mapIndexed { index, mediaId ->
                        async {
                            runCatching {
                                val importer = Importer(appContext)
                                val product = AssetProducer(importer, RuntimeConfig(this))
                                val candidates = mutableListOf<Any>()

                                suspendCancellableCoroutine<Any> { continuation ->
                                    product.produceFromFixedMediaId(
                                        mediaId = mediaId,
                                        idx = index,
                                        clusterId = "FIXED_$index"
                                    ).observeCandidates()
                                        .apply {
                                            // Accumulates every candidate emitted for this media
                                            // ID.
                                            onCandidate = { candidate ->
                                                candidates.add(candidate)
                                                logger("[fixedturn] candidate[${index + 1}/${mediaIds.size}] mediaId=$mediaId")
                                            }
                                            onError = { throwable ->
                                                if (!continuation.isCompleted) {
                                                    continuation.resumeWithException(throwable)
                                                }
                                            }
                                            onComplete = {
                                                if (!continuation.isCompleted) {
                                                    // Resumes with everything collected for this ID.
                                                    continuation.resume(candidates)
                                                }
                                            }
                                        }

                                    // Cancelling the task also cancels the producer.
                                    continuation.invokeOnCancellation { product.cancel() }
                                }
                            }.getOrElse { throwable ->
                                logger("[fixedturn] produce failed mediaId=$mediaId error=${throwable.message}")
                                // The throwable becomes this ID's result element, and the list
                                // filtering below drops it.
                                throwable
                            }
                        }
                    }.awaitAll()
                }

                // Only list results are flattened, so failed IDs contribute nothing; only
                // CandidateResult items are kept.
                results.flatMap { result -> (result as? List<*>).orEmpty() }
                    .filterIsInstance<CandidateResult>()
            }.onSuccess { candidates ->
                val selected = mutableListOf<Triple<ProducerItem, CandidateResult, String>>()
                if (candidates.isNotEmpty()) {
                    // Pairs the first strategy with the first candidate; with no candidates, the
                    // selection stays empty.
                    val strategy = filteredStrategies.firstOrNull()
                    if (strategy != null) {
                        selected.add(
                            Triple(
                                strategy,
                                candidates.first(),
                                "debug-fixed-media-ids"
                            )
                        )
                    }
                }
                // Builds a fixed debug result; it is reported as success even when the candidate
                // list is empty.
                val pickResult = PickResult(
                    requestId = AutoPickEmptyHelper.newRequestIdForDebug("fixed-ids"),
                    status = AutoPickEmptyHelper.StatusOk,
                    themeId = "debug-fixed-media-ids",
                    themeStyle = AutoPickEmptyHelper.AiCaptionStyle,
                    themeGenMode = AutoPickEmptyHelper.RuleBased,
                    title = "Debug Fixed IDs",
                    clusterId = "FIXED_IDS_DEBUG",
                    isFastPass = false,
                    pagingCursor = "",
                    tagString = AutoPickEmptyHelper.TagString,
                    requestedStrategyType = AutoPickEmptyHelper.StrategyDebugFirst,
                    selected = selected,
                    candidates = candidates,
                    cachedMediaBatches = emptyList()
                )
                handleResult(Result.success(pickResult), false)
                logger("[fixedturn] complete candidates=${candidates.size}")
            }.onFailure { throwable ->
                handleResult(Result.failure(throwable), false)
                logger("[fixedturn] failed error=${throwable.message}")
            }
        }
    }

    /**
     * refreshList only warns while this is null.
     */
    private var session: AutoPickSession? = null
    private var scanRequested: Boolean = false
    /**
     * Base time for the auto-scan timing log in handleResult.
     */
    private var sessionStartMs: Long = 0L

    private fun trackEnd(
        endStatus: String,
        pickType: String,
        duration: Long,
        errorCode: String?,
        errorMsg: String?
    ) {
        // Without a current creation, no event is sent and neither flag is reset.
        val creation = AutoPickEventLogger.currentCreation ?: return
        // Both flags are sent as 0 or 1 integers.
        val isFirstTry = if (AutoPickEventLogger.firstTryFlag) 1 else 0
        val isRepick = if (AutoPickEventLogger.isActive) 1 else 0
        val loadingType = AutoPickEventLogger.loadingType
        val params = EventParams()
        AutoPickEventLogger.addCreationParams(params, creation)
        params.putInt(isFirstTry, "is_first_try")
        params.putInt(isRepick, "is_repick")
        params.putString("loading_type", loadingType)
        params.putString("pick_type", pickType)
        params.putString("end_status", endStatus)
        params.putLong(duration, "duration")
        if (errorCode != null) {
            params.putString("error_code", errorCode)
        }
        if (errorMsg != null) {
            params.putString("error_msg", errorMsg)
        }
        EventLogger.trackEventAll("ttcrt_ai_pick_end", params.params)
        // Only the first reported end has is_first_try = 1; later ends report 0.
        if (AutoPickEventLogger.firstTryFlag) {
            AutoPickEventLogger.firstTryFlag = false
        }
        // Clearing this ensures is_repick = 1 applies only to the end that follows the refreshList
        // call that set it.
        AutoPickEventLogger.isActive = false
    }

    /**
     * Reruns the current session's first step. It does nothing but log when no session exists or
     * when repickJob is still active, which prevents overlapping runs.
     */
    override fun refreshList() {
        val currentSession = session
        if (currentSession == null) {
            ToolsLog.warn(
                tag = Log.TAG,
                component = "AutoPick-Orchestration",
                message = "[Repick] Session not initialized"
            )
        } else {
            val currentJob = repickJob
            if (currentJob != null && currentJob.isActive) {
                ToolsLog.info(
                    tag = Log.TAG,
                    component = "AutoPick-Orchestration",
                    message = "[Repick] Ignored because another action is running"
                )
            } else {
                // Set before the job starts, so handleResult measures loadingTime and is_repick
                // from this point.
                AutoPickEventLogger.isActive = true
                AutoPickEventLogger.startTimeMs = System.currentTimeMillis()
                val creation = AutoPickEventLogger.currentCreation
                if (creation != null) {
                    // Logs the start as a repick, passing the current first-try flag and loading
                    // type.
                    AutoPickEventLogger.logStart(
                        creation,
                        AutoPickEventLogger.firstTryFlag,
                        true,
                        AutoPickEventLogger.loadingType
                    )
                }
                repickJob = lifecycleScope.launch {
                    val logger = { msg: String ->
                        ToolsLog.info(
                            tag = Log.TAG,
                            component = "AutoPick-Orchestration",
                            message = msg
                        )
                    }
                    logger("[Repick] Start fast-pass for current session.")
                    runCatching {
                        // Every outcome, success or failure, is passed to handleResult as a
                        // non-auto-scan result.
                        currentSession.produceFirstStep()
                    }.onSuccess { pickResult ->
                        handleResult(Result.success(pickResult), false)
                    }.onFailure { throwable ->
                        handleResult(Result.failure(throwable), false)
                    }
                }
            }
        }
    }
}
