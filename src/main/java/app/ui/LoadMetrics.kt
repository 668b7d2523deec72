/*
 * Holds the mutable performance record for one page load: timestamps that stay -1 until set,
 * counters, accumulated costs and memory samples. recordSourceTime stamps when cached or fetched
 * data arrived. recordMemory decides when the record goes to MallPerfReport, using isStarted and
 * isMemoryRecorded so that the first-refresh report and the memory report each go out at most
 * once. Memory sampling reaches the host through applicationDependency, which either creates the
 * service directly or looks it up in HostServiceManager's registry.
 */
package app.ui

import android.os.Debug
import android.os.SystemClock
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.LinkedList

/**
 * The flags argument is accepted but never read.
 */
class LoadMetrics(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var forceRefresh: Boolean = false
    /**
     * Nothing in the class assigns this val, so it stays at its initializer; the same holds for
     * pageType, pageIndex, createdAt, bootTime, uptime, isDebug and startMemory.
     */
    val instanceId: Long = -1L
    val pageType: Int = 0

    /**
     * Time fields use -1 to mean not yet recorded; recordMemory relies on this by testing
     * firstFetchTime > 0.
     */
    var initTime: Long = -1L
    var startTime: Long = -1L
    var endTime: Long = -1L
    var pageName: String = ""
    var enterTimeMs: Long = -1L
    var exitTimeMs: Long = -1L
    var enterQueueTimeMs: Long = -1L
    var cacheReadTime: Long = -1L

    /**
     * Volatile, so a write from one thread is seen by recordMemory's failure check on another.
     */
    @Volatile
    var firstFetchTime: Long = -1L
    var sendEventTimeMs: Long = -1L
    var dispatchTimeMs: Long = -1L
    var fetchEndTime: Long = -1L
    var loadPageEndTimeMs: Long = -1L
    var isPrerender: Boolean = false
    var networkCost: Long = -1L
    var viewCost: Long = -1L
    var loadCost: Long = -1L
    var layoutCost: Long = -1L
    var refreshType: FetchType = FetchType.OTHER
    var retryCount: Int = 0
    var groupId: String? = null
    var rootPageName: String? = null

    var lynxViewInitCost: Long = -1L
    var lynxViewBuildCost: Long = -1L
    var lynxPopulateResCost: Long = -1L
    var lynxRenderPageCost: Long = -1L
    var renderStartTime: Long = -1L
    var renderFirstViewTime: Long = -1L
    var renderTime: Long = -1L
    var updateLayoutTime: Long = -1L
    var contentReadyTimeMs: Long = -1L
    var nativeFcpTime: Long = -1L
    var loadRequireTimeMs: Long = -1L

    var prefetchSchema: String? = null
    var prefetchId: String? = null

    /**
     * Volatile only makes reassignment of the reference visible across threads.
     */
    @Volatile
    var responseJson: n? = null
    var enterBgTimeMs: Long = -1L
    var startFetchPageTime: Long = -1L
    var randomTestStartTime: Long = -1L
    /**
     * Null means the outcome is unknown; recordMemory's failure report runs only when this is
     * exactly false.
     */
    var isSuccess: Boolean? = null
    var hasClick: Boolean = false
    var hasLongPress: Boolean = false
    var hasTouch: Boolean = false
    var sessionId: String? = null
    var extraParams: MutableMap<String, Any>? = null
    var traceId: String? = null
    val pageIndex: Int = 0
    var isHitCache: Boolean = false
    var isLazy: Boolean = false
    var isActivePage: Boolean = false

    @Volatile
    var hasExited: Boolean = false
    var isReusePage: Boolean = false

    var loadCount: Int = 0
    var errorCount: Int = 0
    var touchCount: Int = 0
    var pageCount: Int = 0
    var viewChangeCount: Int = 0
    var exceptionCount: Int = 0
    var rootUIElementCount: Int = 0
    var rootUIElementDepth: Int = 0
    var triggerGlobalEventCount: Int = 0
    var styleCalcCount: Int = 0
    var layoutCount: Int = 0
    var jsTaskCount: Int = 0
    var paintCount: Int = 0
    var preCreateViewCount: Int = 0
    var preLayoutCount: Int = 0
    var layoutTreeCreateCount: Int = 0
    var layoutTreeUpdateCount: Int = 0
    var dynamicComponentCount: Int = 0

    var feAllCost: Long = -1L
    var setDataCount: Int = 0
    var retryTotal: Int = 0
    /**
     * Typed as read-only Map but backed by a LinkedHashMap, so iteration follows insertion order.
     */
    val commonParams: Map<String, Any> = LinkedHashMap()
    val commonCounts: MutableMap<String, Int> = LinkedHashMap()
    var lastReportTime: Long = -1L
    var itemCount: Int = 0
    var cardCount: Int = 0
    val lynxParams: Map<String, Any> = LinkedHashMap()
    val lynxCounts: MutableMap<String, Int> = LinkedHashMap()
    var contentReadyToActionStartTimeMs: Long = -1L
    var callAndroidEnterTime: Long = -1L
    var onSSRHydrateEnterTime: Long = -1L
    val createdAt: Long = -1L
    val bootTime: Long = -1L
    val uptime: Long = -1L

    var hasSetExtra: Boolean = false
    /**
     * Set once a memory or failure report has been sent; every later recordMemory call that is not
     * a first refresh returns early.
     */
    var isMemoryRecorded: Boolean = false
    /**
     * Set by the first refresh call to recordMemory, so that the stage-less report is sent only
     * once.
     */
    var isStarted: Boolean = false
    var hasQuickPrerenderCache: Boolean = false
    var hasTabPreload: Boolean = false
    var startUpTime: Long = -1L
    val isDebug: Boolean = false

    @Volatile
    var isInitialized: Boolean = false

    @Volatile
    var firstVisibleIndex: Int? = null
    val stageList: LinkedList<String> = LinkedList()
    var exitReason: String? = null

    /**
     * Totals start at 0 rather than -1 because they are summed, not stamped.
     */
    var totalRenderCost: Long = 0L
    var totalLayoutCost: Long = 0L
    var totalBindCost: Long = 0L
    var bindCount: Int = 0
    var createCount: Int = 0
    var totalCreateCost: Long = 0L
    var totalScrollCost: Long = 0L
    var totalFrameCost: Long = 0L
    var scrollCount: Int = 0
    var frameCount: Int = 0

    var extraInfo: Map<String, Any>? = null
    var enableLoadCodeLazily: Boolean = false
    val startMemory: MMKMemoryResult? = null
    var endMemory: MMKMemoryResult? = null
    var cpuUsage: Double? = null
    var cpuSamples: Int = 0
    var memorySamples: Int = 0

    /**
     * Volatile covers swapping the whole map, not changes made inside it.
     */
    @Volatile
    var extraMap: MutableMap<String, Any> = mutableMapOf()
    val memorySampler: MemorySampler = MemorySampler()

    /**
     * hashCode, toString and equals defer to Any, so two records are equal only if they are the
     * same instance.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = super.toString()

    /**
     * Stamps wall-clock milliseconds for CACHE into cacheReadTime and for FETCH into fetchEndTime;
     * every other type leaves both fields untouched.
     */
    fun recordSourceTime(source: FetchType) {
        when (source) {
            FetchType.CACHE -> cacheReadTime = System.currentTimeMillis()
            FetchType.FETCH -> fetchEndTime = System.currentTimeMillis()
            else -> {}
        }
    }

    override fun equals(other: Any?): Boolean = super.equals(other)

    fun recordMemory(stage: String, isSuccess: Boolean, isRefresh: Boolean) {
        // Updated on every call, including calls that return early below.
        forceRefresh = isRefresh
        // A refresh before anything was started sends a report with a null stage and returns
        // without sampling memory.
        if (!isStarted && isRefresh) {
            MallPerfReport.report(this, null)
            isStarted = true
            return
        }
        if (isMemoryRecorded) return

        if (isSuccess) {
            runCatching<Unit> {
                SystemClock.elapsedRealtime()
            }
            cpuUsage = null

            // Any exception while sampling, including a failed service lookup, makes result null;
            // the report is still sent with a null endMemory.
            val result = runCatching {
                val sampleStart = SystemClock.elapsedRealtime()

                // Get memory info
                val memoryTotal = DeviceMemory.getTotalMemory(applicationDependency().applicationContext)
                // The 1.0f factor makes the division floating point: with 8000 total and 2000
                // available, the ratio is 1 - 0.25 = 0.75.
                val deviceMemoryRatio =
                    1 - DeviceMemory.getAvailableMemory(applicationDependency().applicationContext) * 1.0f / memoryTotal
                // Used Java heap over the runtime's max heap, so 128 MB used of 512 MB gives 0.25.
                val javaHeapRatio = CrashGuard.getJavaUsedMemory() * 1.0f / Runtime.getRuntime().maxMemory()

                // Get block GC count, null when missing or not a number
                val blockGCCountStr = Debug.getRuntimeStat("art.gc.blocking-gc-count")
                val blockGCCount: Int? = if (blockGCCountStr != null) {
                    try {
                        CastIntegerProtector.parseInt(blockGCCountStr)
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }

                // Logs the sampled values and the elapsed milliseconds since sampleStart, only
                // when the host reports a debug build.
                if (applicationDependency().isDebug) {
                    PerfLogger.i("getMemoryParams for first fetch ends, deviceMemoryRatio=$deviceMemoryRatio, javaHeapRatio=$javaHeapRatio, blockGCCount=$blockGCCount, cost=${SystemClock.elapsedRealtime() - sampleStart} ms")
                }

                MMKMemoryResult(deviceMemoryRatio, javaHeapRatio, blockGCCount)
            }.getOrNull()
            endMemory = result
            MallPerfReport.report(this, stage)
            // The flag is set after the report, so the report sees the record as not yet
            // memory-recorded.
            isMemoryRecorded = true
            return
        }

        // This tests the isSuccess property rather than the parameter; it reports only for a known
        // failure after a first fetch time was stamped.
        if (this.isSuccess == false && firstFetchTime > 0L) {
            MallPerfReport.report(this, null)
            isMemoryRecorded = true
        }
    }

    // Resolves the host's application dependency service, created directly or looked up
    private fun applicationDependency(): IApplicationDependencyService {
        val service: IECommerceHostService?
        if (ServiceCreationSwitch.isDirectCreateEnabled()) {
            // Initialization runs on both branches before the service is created or looked up.
            HostServiceManager.ensureInit()
            // The start time, the interface name, the created class name and whether creation
            // returned non-null are passed to ServiceCreateMonitor.
            val createStart = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.onServiceCreated(
                createStart,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceManager.ensureInit()
            service = HostServiceManager.registry.getService(IApplicationDependencyService::class.java)
        }
        // A null service makes this cast throw; inside recordMemory's runCatching, that becomes a
        // null endMemory.
        return service as IApplicationDependencyService
    }
}
