/*
 * Turns clusters from a subclass into a pool of theme candidates that callers observe through
 * state and candidatesFlow and take with next or consumeById. runPipeline drops repeated cluster
 * ids, rescans each cluster, and needs a free slot from the scope's LLM slot pool before asking
 * the theme service. Clusters that get no slot wait in a locked buffer and are promoted one at a
 * time when a candidate is consumed. Consuming a candidate updates persisted cooldown and count
 * records, purges same-day candidates and may relaunch the scan. Once the scan sits at page 3 or
 * later of bucket T7 with an empty, non-loading pool, everything is reset and the scan restarts
 * from page 1. initialize must run first: without its cached scope, requesting, recalling and
 * promoting only log or return.
 */
package app.ui

import com.bytedance.ilasdk.jni.ScanPriority
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autopick.component.network.model.ThemeRequestConfig
import com.ss.android.ugc.aweme.autopick.component.strategy.state.CooldownRecord
import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base class for all clustering strategies.
 * Provides shared lifecycle management and scanning logic.
 */

abstract class ClusterStrategy : PickConsumer {
    /**
     * Background pipeline started by maybeTriggerRecall or consumeById; stop and reset cancel it.
     * initialize and requestThemes run the pipeline inline and never store it here.
     */
    protected var scanJob: Job? = null
    /**
     * Set only by initialize. While it is null, requestThemes, maybeTriggerRecall and
     * promoteCvToLlm return without scanning, and relaunches from consumeById are skipped.
     */
    protected var cachedContext: ClusterStrategyScope? = null
    /**
     * reset sets this to true and initialize sets it to false; the code shown here never reads it.
     */
    protected var recallPending = false

    // === Metrics ===
    protected var metricsRecorder: AssetList? = null
    /**
     * Gates accumulateTiming. It is true only while runPipeline runs and is cleared in that
     * method's finally block, so fetches made outside a pipeline run are not counted.
     */
    private var timingActive = false
    /**
     * Zeroed at each pipeline start; it collects fetch time only while trackRecallTime is true.
     */
    protected var recallElapsedMs: Long = 0L
    /**
     * Zeroed at each pipeline start; it collects fetch time only while getPoolCapacityFlag is
     * true.
     */
    protected var scanElapsedMs: Long = 0L
    /**
     * Total fetchAssets time for the current run, whatever the flags are; it is reported as
     * l1PoolFetchMsTotal.
     */
    private var poolFetchMsTotal: Long = 0L

    // === Scan State ===
    protected var scanState: ScanState? = null
    /**
     * Default value returned by getPoolCapacity unless a subclass overrides it.
     */
    private val poolCapacity = 5
    /**
     * Default value returned by getScanPriority; rescanCluster puts it into the scan options.
     */
    private val scanPriority = ScanPriority.kScanPriDefault

    // === Results State ===
    private val loadState = MutableStateFlow<CacheState>(CacheState.Idle)
    /**
     * Read-only view of loadState; maybeTriggerRecall reads it to avoid starting a recall while a
     * pipeline is loading.
     */
    final override val state: StateFlow<CacheState> = loadState.asStateFlow()

    /**
     * Pool of ready themes. Adds go through update with a themeId check, so a themeId appears at
     * most once; removals filter by themeId or by day.
     */
    private val candidates = MutableStateFlow<List<ThemeCandidate>>(emptyList())
    /**
     * Read-only view of the pool for observers; next reads its head.
     */
    final override val candidatesFlow: StateFlow<List<ThemeCandidate>> = candidates.asStateFlow()

    // === CV Path Buffer ===
    private val cvBuffer = mutableListOf<ClusterCandidate>()
    /**
     * Guards every read and write of cvBuffer. Pipeline coroutines on the IO scope and consumeById
     * callers can reach the buffer at the same time.
     */
    private val bufferLock = Any()

    // === LLM Tracking ===
    private val llmCount = AtomicInteger(0)

    /**
     * A supervisor job. A failed child does not cancel it, so later launches on this scope still
     * run.
     */
    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * runPipeline sets this to true at the start of each run; while true, fetch time also counts
     * into recallElapsedMs.
     */
    protected var trackRecallTime: Boolean = true
    /**
     * runPipeline sets this to true at the start of each run; while true, fetch time also counts
     * into scanElapsedMs.
     */
    protected var getPoolCapacityFlag: Boolean = true

    // === Persistent State ===
    protected var persistentState = ThemePoolPersistentState()
    /**
     * Start-of-day timestamps consumed in this session. It is cleared by reset and by
     * loadPersistentState, while the persisted consumedDayTimestamps survive restarts.
     */
    private val consumedDays = mutableSetOf<Long>()

    /**
     * Subclass source of clusters. buildCvFlow awaits the whole list before the first emit and
     * then emits clusters in list order.
     */
    protected abstract suspend fun loadPersistentStateStub(context: ClusterStrategyScope): List<ClusterCandidate>
    /**
     * Page groups and fallback groups used by recordConsumption to pick a shared or per-bucket
     * counter; it is also passed into ScanState.
     */
    abstract fun bucketPolicy(): BucketPolicy

    /** Cancel scanning and clear all candidates */
    final override fun stop() {
        // Steps: cancel the background job, zero llmCount, clear the buffer under the lock, empty
        // the pool, then set Idle. persistentState and scanState are left alone, so the next run
        // resumes at the same page and bucket.
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Clearing candidates"))
        )
        val job = scanJob
        job?.cancel(null)
        scanJob = null
        this.llmCount.set(0)
        synchronized(bufferLock) {
            cvBuffer.clear()
        }
        candidates.value = emptyList()
        loadState.value = CacheState.Idle
    }

    /** Get next result from cache */
    final override fun next(): ThemeCandidate? = candidates.value.firstOrNull()

    /** Check if strategy needs more data */
    override fun shouldRequestNewThemes(): Boolean {
        // The scan counts as exhausted only when there is no next position and the scan is at page
        // 3 or later of bucket T7; before loadPersistentState it is never exhausted.
        val current = scanState
        val exhausted = current != null && current.nextPosition() == null &&
                current.page >= 3 && current.bucket == TimeBucket.T7
        // Example: 2 pooled themes plus llmCount 0 gives 2 < 3, so more are wanted unless the scan
        // is exhausted; 3 themes gives false.
        return candidates.value.size + llmCount.get() < 3 && !exhausted
    }

    /** Reset strategy state for recall - clears page position, cooldown records, and consumed days */
    override fun reset() {
        // Unlike stop, this also wipes and saves the persisted state and rewinds the scan. The
        // save happens right away, so the restart also survives a process restart. loadState is
        // not touched; maybeTriggerRecall sets Loading before calling this.
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Resetting for recall"))
        )
        ToolsLog.info(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("[Strategy][")
                .append(this.name)
                .append("] FULL_RECALL reset: clear consumed state, cooldown, scan page/bucket"))
        )

        // Cancel existing scan job
        val existingJob = scanJob
        existingJob?.cancel(null)
        scanJob = null

        // Set recall flag
        this.recallPending = true

        // Reset persistent state - clear all consumed records and cooldown
        persistentState = ThemePoolPersistentState(
            1,
            0,
            emptyMap(),
            emptyMap(),
            emptySet(),
            emptyMap(),
            System.currentTimeMillis(),
            false
        )
        // Saved right after the state is replaced, so the wiped cooldowns and counts are on disk
        // before the scan restarts.
        PersistenceHelper.save(this.type, persistentState)

        // Reset scan state to beginning
        val scanStateToReset = scanState
        // Rewinds to page 1, bucket T1. If there was no scan state yet, it stays null.
        scanState = scanStateToReset?.restartAt(1, TimeBucket.T1, emptyMap(), emptyMap())

        // Clear consumed days set
        consumedDays.clear()

        // Clear candidates and buffer
        synchronized(bufferLock) {
            cvBuffer.clear()
        }
        candidates.value = emptyList()
        llmCount.set(0)

        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Reset complete, recallPending=true"))
        )
    }

    /** Increment scan position (page/bucket) after previous page completes */
    fun advanceScanPosition() {
        // Does nothing before loadPersistentState has built a scan state.
        val current = scanState ?: return
        val advanced = current.nextPosition()
        // A null next position marks the end of the scan. The state then stays at its last page
        // and bucket, which is what maybeTriggerRecall and shouldRequestNewThemes check for.
        if (advanced != null) {
            scanState = advanced
            ToolsLog.info(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("[Strategy][")
                    .append(this.name)
                    .append("] ADVANCE page=")
                    .append(advanced.page)
                    .append(" bucket=")
                    .append(advanced.bucket))
            )
        } else {
            ToolsLog.warn(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("[Strategy][")
                    .append(this.name)
                    .append("] END page=")
                    .append(current.page)
                    .append(" bucket=")
                    .append(current.bucket))
            )
        }
    }

    /** Restart the scan from the first page once the last bucket is reached and the pool is empty */
    protected open fun maybeTriggerRecall() {
        // All three guards must pass. Example: page 3, bucket T7, state Idle and an empty pool
        // triggers a recall; page 2 of T7, or any pooled theme, returns early.
        val currentScan = scanState
        val isAtEnd = currentScan != null && currentScan.page >= 3 && currentScan.bucket == TimeBucket.T7
        val isLoading = state.value == CacheState.Loading
        val hasCandidates = candidates.value.isNotEmpty()

        if (!isAtEnd) return
        // Skipping while Loading keeps a recall from starting alongside a pipeline that is still
        // filling the pool.
        if (isLoading) return
        if (hasCandidates) return

        val context = this.cachedContext
        if (context == null) {
            ErrorLogger.logResult(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Cannot recall: no context")),
                null
            )
            return
        }
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append('[')
                .append(this.name)
                .append("] Recall triggered: resetting and restarting scan"))
        )
        ToolsLog.info(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("[Strategy][")
                .append(this.name)
                .append("] FULL_RECALL trigger: isAtEnd && cache empty -> restart from page1"))
        )
        // Set before reset because reset leaves loadState alone, so observers see Loading for the
        // whole restart. reset also cancels the old scanJob before the new one is stored.
        loadState.value = CacheState.Loading
        reset()
        scanJob = scope.launch {
            try {
                runPipeline(context)
            } finally {
                // If the run added no new theme, the state would stay Loading, so it is set back
                // to Idle. The isActive check skips this after cancellation and leaves the state
                // to whoever cancelled the job; stop, for example, sets Idle itself.
                if (isActive && loadState.value == CacheState.Loading) loadState.value = CacheState.Idle
            }
        }
    }

    /**
     * Returns 5 unless a subclass overrides it.
     */
    open fun getPoolCapacity(): Int = poolCapacity

    /** Get scan priority for native engine */
    open fun getScanPriority(): ScanPriority = scanPriority

    /** Initialize persistent state from app-scoped storage */
    fun loadPersistentState() {
        // Loads from storage, drops expired cooldown records, and writes back only when that
        // cleanup changed something. It then rebuilds the scan state from the persisted page and
        // bucket, so a new session continues where the last one stopped.
        persistentState = PersistenceHelper.load(this.type)
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append('[') 
                .append(this.name) 
                .append("] Loaded persistent state: page=") 
                .append(persistentState.consumedPage) 
                .append(", bucket=") 
                .append(persistentState.currentBucket()) 
                .append(", cooldownRecords=") 
                .append(persistentState.cooldownRecords.size))
        )

        val cleaned = persistentState.withoutExpiredCooldowns()
        // Compared with !=, which is equals, so nothing is saved when no record expired.
        if (cleaned != persistentState) {
            // Example: 10 records before cleanup and 7 after logs 3.
            val cleanedCount = persistentState.cooldownRecords.size - cleaned.cooldownRecords.size
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Cleaned ").append(cleanedCount).append(" cooldown-completed records"))
            )
            persistentState = cleaned
            PersistenceHelper.save(this.type, persistentState)
        }

        // Both maps start empty. Only page and bucket carry over from storage.
        scanState = ScanState(bucketPolicy(), persistentState.consumedPage, persistentState.currentBucket(), emptyMap(), emptyMap())
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Initialized scan state: page=").append(scanState?.page).append(", bucket=").append(scanState?.bucket))
        )
        // Session-only day tracking restarts with each load.
        consumedDays.clear()
    }

    /** Add cluster to CV buffer for later promotion */
    fun addToCvBuffer(cv: ClusterCandidate) {
        // Adds at the tail, so promoteCvToLlm, which takes index 0, serves clusters first-in,
        // first-out. The log runs inside the lock, so bufferSize includes this add.
        synchronized(bufferLock) {
            cvBuffer.add(cv)
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append('[')
                    .append(this.name)
                    .append("] Added to CV buffer: clusterId=")
                    .append(cv.clusterId)
                    .append(", bufferSize=")
                    .append(cvBuffer.size))
            )
        }
    }

    /**
     * Cluster scanning Flow.
     * Emits the clusters produced by [loadPersistentStateStub].
     */
    open fun buildCvFlow(context: ClusterStrategyScope): Flow<ClusterCandidate> = flow {
        // The full list is loaded before anything is emitted; a subclass can override this to
        // stream clusters as they are found.
        for (cluster in loadPersistentStateStub(context)) {
            emit(cluster)
        }
    }

    /**
     * Promote cluster from CV buffer to LLM pipeline.
     * Returns true if successful, false otherwise.
     */
    suspend fun promoteCvToLlm(): Boolean {
        // Returns false without touching the buffer when there is no scope or no slot pool.
        val context = this.cachedContext ?: return false
        val slotPool = context.llmSlotPool ?: return false

        // Takes the oldest buffered cluster under the lock; an empty buffer yields null.
        val cv: ClusterCandidate? = synchronized(bufferLock) {
            if (cvBuffer.isEmpty()) null else cvBuffer.removeAt(0)
        }
        if (cv == null) return false

        // With no free slot, the cluster goes back to the tail of the buffer, so repeated failed
        // tries rotate the buffer order.
        if (!slotPool.tryAcquire()) {
            addToCvBuffer(cv)
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] CV buffer promotion skipped: quota still full"))
            )
            return false
        }

        val themeResult = requestThemeForCluster(cv)
        // On success the slot stays held for the pooled theme; consumeById later lowers the slot
        // count.
        if (themeResult != null && themeResult.errors.isEmpty() && themeResult.theme != null) {
            var alreadyInPool = false
            // update can rerun its lambda when another writer races, so alreadyInPool is
            // reassigned on each try and reflects the attempt that won.
            candidates.update { currentCandidates ->
                alreadyInPool = currentCandidates.any { it.themeId == themeResult.themeId }
                if (alreadyInPool) currentCandidates else currentCandidates + themeResult
            }
            if (!alreadyInPool) {
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    "[" + this.name + "] CV→LLM promoted: themeId=" + themeResult.themeId + ", poolSize=" + candidates.value.size
                )
                return true
            }
        }
        // Reached when the theme failed or was a duplicate. The slot is given back and the cluster
        // is dropped, not buffered again.
        slotPool.release()
        return false
    }

    /** Request theme pattern for a cluster via ThemeGenerationService */
    private suspend fun requestThemeForCluster(cluster: ClusterCandidate): ThemeCandidate? {
        // Returns null, after logging, when the scope or its theme service is missing.
        val context = this.cachedContext
        val service = context?.themeService
        if (service != null) {
            val strategyType = this.type
            val themeType = when (cluster.type) {
                ClusterType.DAILY_FAST -> "auto_cut_ai_enhance_photo_first_pick_prompt"
                ClusterType.DAILY -> "auto_cut_ai_enhance_daily_prompt"
                // For REVERSE the key comes from the cluster's promptKey extra, trimmed. It is
                // null when the extra is missing or blank, and that null is passed on to the
                // request.
                ClusterType.REVERSE -> {
                    val promptKeyValue = cluster.extras["promptKey"]
                    val promptKeyString = promptKeyValue?.toString()?.trim()
                    val finalPromptKey = if (promptKeyString?.isNotEmpty() == true) promptKeyString else null
                    finalPromptKey
                }
                ClusterType.ON_THIS_DAY -> "auto_cut_ai_enhance_short_term_prompt"
                ClusterType.WEEKLY -> "auto_cut_ai_enhance_week_prompt"
                ClusterType.RECAP -> "auto_cut_ai_enhance_recap_prompt"
            }

            // The flag is false when there is no cached scope, because the safe call yields null
            // and null == true is false.
            val themeConfig = ThemeRequestConfig(themeType, cachedContext?.themeRequestFlag == true)

            // The service call is moved to Dispatchers.IO whatever the caller's dispatcher is.
            return withContext(Dispatchers.IO) { service.generateTheme(cluster, themeConfig, strategyType) }
        }
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] ThemeGenerationService not available"))
        )
        return null
    }

    /**
     * Record consumption of a cluster and update persistent state.
     */
    open fun recordConsumption(cluster: ClusterCandidate) {
        // Updates the cooldown record, the day set and one consumption counter, marks the day used
        // in shared state, purges same-day candidates, then saves.
        val clusterId = cluster.clusterId
        val timestampMs = cluster.timestamp()
        // Uses the live scan bucket, or T1 when there is no scan state; the page below comes from
        // persistentState instead.
        val bucket = scanState?.bucket ?: TimeBucket.T1
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Recording consumption: clusterId=").append(clusterId).append(", bucket=").append(bucket))
        )

        val current = persistentState
        val now = System.currentTimeMillis()
        val consumedDay = DayUtils.startOfDay(timestampMs)

        // Update cooldown record
        val existingRecord = current.cooldownRecords[clusterId]
        // Example: an existing record with consumeCount 2 becomes CooldownRecord(now, 3); a
        // cluster with no record starts at 1.
        val newRecord = if (existingRecord != null) {
            CooldownRecord(now, existingRecord.consumeCount + 1)
        } else {
            CooldownRecord(now, 1)
        }
        var updated = current.copy(
            consumedDayTimestamps = current.consumedDayTimestamps + consumedDay,
            cooldownRecords = current.cooldownRecords + (clusterId to newRecord),
            lastUpdated = now
        )

        // Increment consumption counts: shared group count if the bucket belongs to a group, else per-bucket count
        val policy = bucketPolicy()
        val nowForState = System.currentTimeMillis()
        val consumedPage = updated.consumedPage
        // Looks up a group for the persisted page that contains the bucket. Only when that finds
        // nothing and the page is above 2 are the fallback groups searched. Example: page 3 with
        // no page-3 group containing the bucket uses the first fallback group that lists it.
        val finalClusterType = policy.pageGroups[consumedPage]?.firstOrNull { bucket in it.buckets }
            ?: if (consumedPage > 2) {
                policy.fallbackGroups.firstOrNull { bucket in it.buckets }
            } else null

        if (finalClusterType == null) {
            // Without a group, the counter is keyed by the bucket's ordinal; example: T1 counted
            // twice before becomes 3.
            val count = updated.consumedCounts[bucket.ordinal] ?: 0
            updated = updated.copy(
                consumedCounts = updated.consumedCounts + (bucket.ordinal to count + 1),
                lastUpdated = nowForState
            )
        } else {
            // With a group, all buckets in that group share one counter under the group's key.
            val key = finalClusterType.key()
            val count = updated.sharedConsumedCounts[key] ?: 0
            updated = updated.copy(
                sharedConsumedCounts = updated.sharedConsumedCounts + (finalClusterType.key() to count + 1),
                lastUpdated = nowForState
            )
        }
        // Memory is updated here, but the save happens only after the candidate purge below.
        persistentState = updated

        // Mark day as consumed
        val dayMs = DayUtils.startOfDay(timestampMs)
        consumedDays.add(dayMs)
        // When the scope has shared state, the day is also recorded in its usedDays.
        val sharedState = cachedContext?.sharedState
        if (sharedState != null) {
            val usedDay = DayUtils.startOfDay(dayMs)
            sharedState.usedDays.add(usedDay)
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-SharedState",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Marked day as used: ").append(usedDay))
            )
        }

        // Remove candidates from same day
        val beforeSize = candidates.value.size
        // Drops every pooled candidate whose cluster falls on the consumed day. Example: consuming
        // a Monday cluster removes the other Monday themes and keeps Tuesday's.
        candidates.update { current -> current.filter { DayUtils.startOfDay(it.cluster.timestamp()) != dayMs } }
        val afterSize = candidates.value.size
        // The difference is taken after the update, so a write by another coroutine in between
        // would also count here.
        val removedCount = beforeSize - afterSize

        if (removedCount > 0) {
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append('['
                    ) 
                    .append(this.name) 
                    .append("] Purged ") 
                    .append(removedCount) 
                    .append(" same-day candidates (day=") 
                    .append(dayMs) 
                    .append(") after consumption"))
            )
        }

        PersistenceHelper.save(this.type, persistentState)
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append('[')
                .append(this.name)
                .append("] Recorded consumption: cooldownDays=")
                .append(persistentState.cooldownRecords[clusterId]?.cooldownDays())
            )
        )
    }

    fun accumulateTiming(ms: Long) {
        // Does nothing outside a pipeline run. Example: a 40 ms fetch with both flags true adds 40
        // to the total and to each elapsed counter.
        if (!timingActive) return
        poolFetchMsTotal += ms
        if (trackRecallTime) recallElapsedMs += ms
        if (getPoolCapacityFlag) scanElapsedMs += ms
    }

    override suspend fun requestThemes() {
        // A load already in progress, no need for more themes, or no cached scope each return
        // before any state change.
        if (loadState.value == CacheState.Loading) {
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes skipped: already loading"))
            )
            return
        }
        if (!shouldRequestNewThemes()) {
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes skipped: shouldRequestNewThemes=false"))
            )
            return
        }
        val context = cachedContext
        if (context == null) {
            ErrorLogger.logResult(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes failed: no cached context")),
                null
            )
            return
        }
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes: starting pipeline"))
        )
        // The pipeline runs inline, so this suspends until the whole scan finishes.
        loadState.value = CacheState.Loading
        runPipeline(context)

        // Still Loading here means the run added no new theme.
        if (loadState.value == CacheState.Loading) {
            val recorder = metricsRecorder
            // A fatal network error sets Error and throws to the caller, which also skips the
            // recall check below.
            if (recorder != null && recorder.fatalNetworkError) {
                val errorCode = recorder.networkErrorCode
                val failure = recorder.reportFailure(
                    FailureReason.CV_SCAN_FAILED,
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("Fatal network error (code=").append(errorCode).append(')')),
                    false
                )
                loadState.value = CacheState.Error("Network unavailable", RuntimeException("Fatal network error"), failure)
                ToolsLog.warn(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes: fatal network error, throwing exception to abort"))
                )
                throw FatalNetworkException(
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("Fatal network error detected (code=").append(errorCode).append(')')),
                    errorCode,
                    failure
                )
            }
            // Without the fatal error the state returns to Idle, so waiting callers are not stuck
            // on Loading.
            loadState.value = CacheState.Idle
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] requestThemes: no candidates, set Idle to unblock orchestration"))
            )
        }
        // An empty pool at the end of the scan can restart from page 1 in the background.
        maybeTriggerRecall()
    }

    /** Run the CV -> L2 filter -> LLM pipeline and collect the generated themes into the pool */
    suspend fun runPipeline(context: ClusterStrategyScope) {
        // Timing, flags and recorder error markers are reset at the start of each run, so metrics
        // describe only this run.
        val startMs = System.currentTimeMillis()
        var firstCandidateMs = 0L
        val traces = ArrayList<ClusterTrace>()
        var addedCount = 0
        var llmAttempts = 0
        var llmFailures = 0
        timingActive = true
        trackRecallTime = true
        recallElapsedMs = 0L
        getPoolCapacityFlag = true
        scanElapsedMs = 0L
        poolFetchMsTotal = 0L
        var lastCvEmitMs = startMs
        // Dedup set for this run only; a cluster id seen earlier in the same run is skipped with
        // no trace.
        val seenClusterIds = LinkedHashSet<String>()
        val recorder = metricsRecorder
        if (recorder != null) {
            recorder.fatalNetworkError = false
            recorder.networkErrorCode = 0
            recorder.llmNetworkError = false
            recorder.allLlmFailed = false
        }
        try {
            val cvFlow = buildCvFlow(context)
            // The inner flow turns clusters into themes, and the outer collect below adds them to
            // the pool; both run one after the other in this coroutine.
            val themeFlow = flow {
                cvFlow.collect { cluster ->
                    val cvMs = System.currentTimeMillis() - lastCvEmitMs
                    lastCvEmitMs = System.currentTimeMillis()
                    if (!seenClusterIds.add(cluster.clusterId)) return@collect
                    val index = traces.size
                    val stages = mutableListOf(StageTrace(index, cluster.assets.size, "CvScan", cvMs, emptyList()))
                    // The rescan replaces the cluster's assets; a cluster left with no assets is
                    // traced and skipped before any slot is used.
                    val filtered = traceStage("L2Filter", index, stages) { rescanCluster(cluster, context) }
                    if (filtered.assets.isEmpty()) {
                        traces.add(ClusterTrace(filtered.clusterId, stages))
                        return@collect
                    }
                    val slotPool = context.llmSlotPool
                    // Without a slot pool there is no gating. When the pool is full, the cluster
                    // goes to the buffer for promoteCvToLlm to handle later.
                    if (slotPool != null && !slotPool.tryAcquire()) {
                        addToCvBuffer(filtered)
                        traces.add(ClusterTrace(filtered.clusterId, stages))
                        return@collect
                    }
                    // Counts only requests actually sent; buffered clusters are not attempts.
                    llmAttempts++
                    val theme = traceStage("LLMRequest", index, stages) { requestThemeForCluster(filtered) }
                    traces.add(ClusterTrace(filtered.clusterId, stages))
                    // Any failure gives the slot back so another cluster can use it.
                    if (theme == null || theme.errors.isNotEmpty() || theme.theme == null) {
                        llmFailures++
                        slotPool?.release()
                        return@collect
                    }
                    emit(theme)
                }
            }
            themeFlow.collect { theme ->
                var isNew = false
                // Dedup by themeId; themes the service returns twice are ignored.
                candidates.update { currentCandidates ->
                    isNew = currentCandidates.none { it.themeId == theme.themeId }
                    if (isNew) currentCandidates + theme else currentCandidates
                }
                if (isNew) {
                    addedCount++
                    if (addedCount == 1) {
                        firstCandidateMs = System.currentTimeMillis() - startMs
                        loadState.value = CacheState.Idle
                    }
                }
            }

            // Set only if at least one request was sent and every one failed; a run that buffered
            // all clusters leaves it false.
            if (llmAttempts > 0 && llmAttempts == llmFailures) {
                metricsRecorder?.allLlmFailed = true
                ToolsLog.warn(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] All ").append(llmAttempts).append(" clusters failed due to LLM errors"))
                )
            }
            val totalMs = System.currentTimeMillis() - startMs
            PipelineSummary(this.name, traces, firstCandidateMs, totalMs)
            // Metrics are recorded only when at least one cluster was traced.
            if (traces.isNotEmpty()) {
                metricsRecorder?.recordMetrics(
                    mapOf(
                        "pipelineTotalMs" to totalMs,
                        "firstCandidateReadyMs" to firstCandidateMs,
                        "clusterTraceCount" to traces.size,
                        "sumCvMs" to sumStageMs("CvScan", traces),
                        "sumL2Ms" to sumStageMs("L2Filter", traces),
                        "sumLlmMs" to sumStageMs("LLMRequest", traces),
                        "maxCvMs" to maxStageMs("CvScan", traces),
                        "maxL2Ms" to maxStageMs("L2Filter", traces),
                        "maxLlmMs" to maxStageMs("LLMRequest", traces),
                        "l1PoolFetchMsTotal" to poolFetchMsTotal
                    )
                )
            }
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Pipeline complete: first=")
                    .append(firstCandidateMs).append("ms, total=").append(totalMs).append("ms, candidates=")
                    .append(candidates.value.size))
            )
            // Throws if the coroutine was cancelled, so a cancelled run never advances the scan
            // position.
            coroutineContext.ensureActive()
            val finalRecorder = metricsRecorder
            // A fatal network error, or all LLM requests failing with an LLM network error, keeps
            // the page and bucket unchanged so the next run retries them.
            val networkIssue = (finalRecorder != null && finalRecorder.fatalNetworkError) ||
                    (finalRecorder != null && finalRecorder.allLlmFailed && finalRecorder.llmNetworkError)
            if (!networkIssue) {
                advanceScanPosition()
            } else {
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name)
                        .append("] Skipping advanceScanPosition due to network error (preserving for retry)"))
                )
            }
        } finally {
            // Runs on success, exception and cancellation alike, so fetches outside a run are
            // never timed.
            timingActive = false
        }
    }

    override suspend fun consumeById(themeId: String): ThemeCandidate? {
        // Works on a copy. Its size after removal is reported as remaining and checked for
        // emptiness; it is taken before the same-day purge in recordConsumption.
        val list = ArrayList(candidates.value)
        val index = list.indexOfFirst { it.themeId == themeId }
        if (index < 0) {
            ToolsLog.warn(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Candidate not found: ").append(themeId))
            )
            return null
        }
        val candidate = ListProtector.remove(list, index) as ThemeCandidate
        // The live pool is filtered by themeId rather than by index, so a concurrent change to the
        // pool does not shift which entry is removed.
        candidates.update { current -> current.filterNot { it.themeId == themeId } }
        // This also purges other candidates from the same day.
        recordConsumption(candidate.cluster)
        val slotPool = cachedContext?.llmSlotPool
        if (slotPool != null) {
            var current: Int
            var updated: Int
            // Compare-and-set loop that lowers the slot count by one but not below zero; example:
            // 3 becomes 2, 0 stays 0. A concurrent change makes it retry.
            do {
                current = slotPool.count.get()
                updated = Math.max(0, current - 1)
            } while (!slotPool.count.compareAndSet(current, updated))
            val limit = LlmPoolSettings.limit()
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-LlmPool",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[LlmPool] decrementLlmCount: count=")
                    .append(updated).append(", limit=").append(limit))
            )
        }
        // The freed slot first goes to the oldest buffered cluster, if any.
        val promoted = promoteCvToLlm()
        ToolsLog.debug(
            LogChannel.DEFAULT,
            "AutoPick-Strategy",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Consumed candidate by ID: ")
                .append(candidate.themeId).append(", remaining: ").append(list.size))
        )
        // Only when nothing was promoted and the pool plus llmCount is below 3 is a background
        // pipeline launched; the result of this call does not wait for it.
        if (!promoted && shouldRequestNewThemes()) {
            val context = cachedContext
            if (context != null) {
                scanJob = scope.launch { runPipeline(context) }
            }
        }
        if (list.isEmpty()) {
            loadState.value = CacheState.Idle
        }
        // Consuming the last theme at the end of the scan can trigger a recall.
        maybeTriggerRecall()
        return candidate
    }

    override suspend fun initialize(context: ClusterStrategyScope) {
        // Caches the scope, clears the pool, sets Loading and creates a new metrics recorder
        // before anything else runs.
        cachedContext = context
        recallPending = false
        loadState.value = CacheState.Loading
        candidates.value = emptyList()
        llmCount.set(0)
        metricsRecorder = AssetList(this.name, this.type, context.sessionInfo)
        try {
            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Initializing"))
            )
            loadPersistentState()
            // Runs inline after the persisted state has been loaded, so the first scan starts at
            // the stored page and bucket.
            runPipeline(context)
            // An empty pool after the run becomes Error. The reason is an LLM failure when
            // allLlmFailed is set, and too few assets otherwise.
            if (candidates.value.isEmpty()) {
                val recorder = metricsRecorder
                val llmFailed = recorder != null && recorder.allLlmFailed
                val failure = recorder?.reportFailure(
                    if (llmFailed) FailureReason.CV_SCAN_FAILED else FailureReason.INSUFFICIENT_ASSETS,
                    if (llmFailed) "All clusters failed due to LLM errors" else "No clusters generated after pipeline",
                    !llmFailed
                )
                loadState.value = CacheState.Error(
                    if (llmFailed) "LLM service unavailable" else "No clusters generated",
                    if (llmFailed) RuntimeException("LLM service failed") else null,
                    failure
                )
                if (failure != null) {
                    ToolsLog.warn(LogChannel.DEFAULT, "AutoPick-Strategy", failure.describe())
                }
            }
        } catch (e: Exception) {
            val failure = metricsRecorder?.reportFailure(
                FailureReason.SCAN_EXCEPTION,
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Exception during initialization: ").append(e.message)),
                false
            )
            loadState.value = CacheState.Error(
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Initialize failed: ").append(e.message)),
                e,
                failure
            )
            ErrorLogger.logResult(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(this.name).append("] Initialize failed")),
                e
            )
        }
    }

    /** Re-scan a cluster's assets with this strategy's scan priority */
    suspend fun rescanCluster(cluster: ClusterCandidate, context: ClusterStrategyScope): ClusterCandidate {
        // Copies the scope's scan options with this strategy's priority. The cluster keeps its id
        // and other fields; only its assets are replaced by the scan result.
        val options = context.scanOptions.copy(priority = getScanPriority())
        val assets = context.scanner.scan(cluster.assets, options)
        return cluster.copy(assets = assets)
    }

    /** Load assets in a time range, counting the elapsed time into the timing metrics */
    suspend fun fetchAssets(context: ClusterStrategyScope, startMs: Long, endMs: Long): List<MediaAsset> {
        // Elapsed time is counted in finally, so a failed load still adds to the timing metrics.
        val beginMs = System.currentTimeMillis()
        try {
            return context.assetSource.loadAssets(startMs, endMs)
        } finally {
            accumulateTiming(System.currentTimeMillis() - beginMs)
        }
    }

    /** Run a pipeline stage and append its timing trace */
    suspend fun <T> traceStage(
        stage: String,
        index: Int,
        stages: MutableList<StageTrace>,
        block: suspend () -> T
    ): T {
        // The stage is appended only after the block returns; if the block throws, no trace is
        // recorded for it.
        val startMs = System.currentTimeMillis()
        val result = block()
        // Asset count of a cluster or theme result; any other result type records 0.
        val count = when (result) {
            is ClusterCandidate -> result.assets.size
            is ThemeCandidate -> result.assets.size
            else -> 0
        }
        stages.add(StageTrace(index, count, stage, System.currentTimeMillis() - startMs, emptyList()))
        return result
    }

    private companion object {
        /**
         * A trace without the stage counts as 0, and an empty trace list gives 0.
         */
        fun maxStageMs(stage: String, traces: List<ClusterTrace>): Long =
            traces.maxOfOrNull { it.findStage(stage)?.durationMs ?: 0L } ?: 0L

        /**
         * Total duration of the stage across all traces; traces without it add 0.
         */
        fun sumStageMs(stage: String, traces: List<ClusterTrace>): Long =
            traces.sumOf { it.findStage(stage)?.durationMs ?: 0L }
    }
}
