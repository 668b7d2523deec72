/*
 * Collects cold-boot timings and resource figures into concurrent maps, then sends each group as a
 * JSON event whose body is a single "metric" object. Paired start/end calls work by name: a start
 * stores an uptime stamp, plus a thread-CPU stamp under a "(cpu)"-prefixed key. The matching end
 * turns these into durations, and the first result per name is kept. Report methods check
 * isReportable() or trackingEnabled together with a per-group flag, and several of them clear
 * their group and its flag afterwards. When feedTotalEnabled is set and the "feed_total"
 * MetricTracker is enabled, the same values are also sent as CustomModel lists. The volatile
 * stopped flag makes most record and mark methods return early.
 */
package app.ui

import Y.ARunnableS3S1000000_4
import android.os.Process
import android.os.SystemClock
import com.bytedance.keva.Keva
import com.bytedance.otis.resource.thread.ThreadStatusNative
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.experiment.ColdBootAppLogReportConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.INewUserApi
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.text.u
import org.json.JSONException
import org.json.JSONObject

/**
 * One shared instance comes from instanceHolder in the companion. Almost all state sits in
 * ConcurrentHashMaps keyed by nullable trace names, so recording can happen from several threads.
 */
class ColdBootTracker {
    /**
     * Start stamps from markStart in uptime ms, plus "(cpu)name" entries holding thread-CPU ms for
     * names in the CPU trace sets. recordEnd reads these, and resetBootState clears them.
     */
    val startTimes = ConcurrentHashMap<String?, Long?>()
    /**
     * Only resetTaskState touches this map here; it is cleared together with taskCosts.
     */
    val endTimes = ConcurrentHashMap<String?, Long?>()
    /**
     * A start table separate from startTimes, used by markStartWithCpu and endTraceMarkEnd. Its
     * results land in cpuDurations rather than durations, and resetCpuMarks clears both maps.
     */
    val markStarts = ConcurrentHashMap<String?, Long?>()
    /**
     * Keyed by thread name, resolved through threadIdNames; the first markThreadStart for a name
     * wins.
     */
    val threadStartTimes = ConcurrentHashMap<String?, Long?>()
    val threadCpuTotals = ConcurrentHashMap<String?, Long?>()
    val threadCpuOnce = ConcurrentHashMap<String?, Long?>()

    /**
     * For recordDuration and the wall-clock part of recordEnd, the first value per key is kept.
     * updatePriority also writes "STAGE:priority" entries here with a plain put. reportBootEvents
     * reads the map and resetBootState clears it.
     */
    val durations = ConcurrentHashMap<String?, Long?>()
    /**
     * TaskCost per task name. reportTaskCost adds four summary rows and reads every entry.
     * reportTaskCoordinate then removes the entries named by bootProcessLines.
     */
    val taskCosts = ConcurrentHashMap<String?, TaskCost?>()
    /**
     * Drained by flushQueue, which sums the record counts per thread-group and label.
     */
    val pendingCosts = ConcurrentLinkedQueue<StackRecord>()
    /**
     * Filled by recordCpuOnce and endTraceMarkEnd, keeping the first value per key. It is reported
     * and then cleared by reportCustomEvents.
     */
    val cpuDurations = ConcurrentHashMap<String?, Long?>()
    /**
     * reportAssemEvent sends this map only when bootEventEnabled is set; resetAssem clears it
     * unconditionally.
     */
    val assemMetrics = ConcurrentHashMap<String?, Long?>()
    /**
     * This and the nine maps below each become their own event in reportStartEvents under
     * detailedReportEnabled. resetAssem clears them only while that flag is still on.
     */
    val assemStartMetrics = ConcurrentHashMap<String?, Long?>()
    val assemParentMetrics = ConcurrentHashMap<String?, Long?>()
    val assemCreateMetrics = ConcurrentHashMap<String?, Long?>()
    val assemCreateViewMetrics = ConcurrentHashMap<String?, Long?>()
    val assemViewCreatedMetrics = ConcurrentHashMap<String?, Long?>()
    val assemResumeMetrics = ConcurrentHashMap<String?, Long?>()
    val assemStartMetricsAlt = ConcurrentHashMap<String?, Long?>()
    val assemPauseMetrics = ConcurrentHashMap<String?, Long?>()
    val assemStopMetrics = ConcurrentHashMap<String?, Long?>()
    val assemDestroyMetrics = ConcurrentHashMap<String?, Long?>()
    /**
     * Running sums per name from recordTotalCost.
     */
    val totalCostMetrics = ConcurrentHashMap<String?, Long?>()
    /**
     * Filled only while memoryPending is true, and cleared by resetMemory after reportMemory.
     */
    val memoryMetrics = ConcurrentHashMap<String?, Long?>()
    /**
     * Receives summed thread-group CPU from addCustomMetric, the thread count, and the
     * process/main-thread CPU split. reportThreadInfo emits the whole map.
     */
    val customMetrics = ConcurrentHashMap<String?, Long?>()
    /**
     * Lines expected in "prefix:task" form. reportTaskCoordinate uses the part after the colon as
     * a taskCosts key.
     */
    val bootProcessLines = Collections.synchronizedList(ArrayList<String>())
    val coordinateMetrics = ConcurrentHashMap<String?, Long?>()
    val repoMetrics = ConcurrentHashMap<String?, Long?>()
    val loadSoMetrics = ConcurrentHashMap<String?, Long?>()
    val networkMetrics = ConcurrentHashMap<String?, Long?>()

    /**
     * Overwritten on every recordStartTime call; nothing here reads it.
     */
    val threadNameStarts = ConcurrentHashMap<String?, Long?>()
    /**
     * Starts with room for 12 entries.
     */
    val threadCounts: MutableMap<String?, Int?> = ConcurrentHashMap<String?, Int?>(12)
    /**
     * Maps a thread id to the name used in threadStartTimes. While it is empty, markThreadStart
     * and markThreadEnd return at once.
     */
    val threadIdNames = HashMap<Int?, String?>()
    val libraCounts = ConcurrentHashMap<String?, Int?>()

    /**
     * Gates reportCustomEvents, reportTaskCost, reportThreadInfo and recordThreadCount.
     */
    var trackingEnabled = true

    /**
     * Built by DebugFlagFactory on first getValue. isReportable casts the result to Boolean, so
     * the factory must produce a non-null value.
     */
    val debugFlagLazy: DeferredValue2<Boolean?> =
        LazyFactory2.create<Boolean?>(DebugFlagFactory())
    /**
     * Only moves to stages with a higher ordinal, through updatePriority. isMainFrame dereferences
     * it with !!, so it must stay non-null.
     */
    var currentPriority: PageStage2? = PageStage2.APPLICATION_ATTACH
    var loggedPriority = BootPriority.APPLICATION_ATTACH

    /**
     * When true, isReportable() is true whatever the debug flag says.
     */
    var forceEnabled = false
    var reportV3Enabled = false
    var feedTotalEnabled = false
    var newUserFlag = false
    /**
     * reportBootEvents does nothing until this is set, and resetBootState turns it off again.
     */
    var bootEventsPending = false
    /**
     * Decides whether reportTaskCoordinate actually sends its event. Only resetTaskState clears
     * it, not resetCoordinate.
     */
    var taskCoordinatePending = false
    var bootEventEnabled = false
    /**
     * Gates the ten lifecycle events in reportStartEvents and whether resetAssem clears their
     * maps.
     */
    var detailedReportEnabled = false
    /**
     * Gates three things: accumulation in recordTotalCost, the total-cost event, and its clearing
     * in resetAssem.
     */
    var totalCostEnabled = false
    /**
     * Volatile because recordMemory and reportMemory may run on different threads. Once
     * resetMemory clears it, later recordMemory calls are dropped until it is set again.
     */
    @Volatile
    var memoryPending = false
    var repoLoadedEnabled = false
    /**
     * reportLoadSo clears this after one pass whether or not it sent, so each send needs the flag
     * set again.
     */
    var flushPendingEvents = false
    var networkPending = false
    /**
     * Only submitAsync checks this; submitRunnable ignores it.
     */
    var asyncEnabled = false
    var lazyAppSwitch = false
    var fromIcon = false
    /**
     * Volatile so that a stop on one thread is seen by record calls on others.
     */
    @Volatile
    var stopped = false

    /**
     * The durations and CPU totals below are wrapped by reportTaskCost into TaskCost rows with
     * start time 0 and tag "null".
     */
    var taskStartTime: Long = 0
    var lastEndTime: Long = 0
    var mainTaskDuration: Long = 0
    var backgroundTaskDuration: Long = 0
    var mainTaskCpu: Long = 0
    var backgroundTaskCpu: Long = 0
    var processStartTime = 0
    var priorityLevel = 0
    /**
     * Key into the snapshot's threadCpu map in recordMainProcessCpu.
     */
    var mainThreadId = 0
    /**
     * While this is null, recordMainProcessCpu records nothing.
     */
    var processCpuSample: CpuMonitor2? = null
    var coldBootStart: Long = 0
    /**
     * A value of 0 or below means not started yet. ensureStarted stamps it once with
     * elapsedRealtime.
     */
    var feedStartTime: Long = 0

    /**
     * Runs once per tracker instance and registers the FEED_UI_TO_VIDEO experiment key with
     * ListUtils16.
     */
    init {
        ListUtils16.registerKeys(
            arrayOf<String?>(
                BootExperiment.FEED_UI_TO_VIDEO.value
            )
        )
    }

    /**
     * Overwrites any earlier value, unlike the first-wins record methods.
     */
    fun recordStartTime(time: Long, name: String?) {
        threadNameStarts.put(name, time)
    }

    /**
     * Adds to the existing sum; a stored null counts as absent. For example, calls with 5 and then
     * 7 for the same name leave 12.
     */
    fun recordTotalCost(time: Long, name: String?) {
        if (!totalCostEnabled) {
            return
        }
        if (totalCostMetrics.containsKey(name)) {
            val old = totalCostMetrics.get(name)
            totalCostMetrics.put(name,  if (old != null) (time + old) else time)
        } else {
            totalCostMetrics.put(name, time)
        }
    }

    /**
     * Only the first call per name counts, so nested or repeated starts keep the earliest stamp.
     * The thread-CPU stamp belongs to the calling thread, which means endTrace must run on that
     * same thread for the "(cpu)" duration to make sense.
     */
    fun markStart(name: String?) {
        if (stopped) return
        if (startTimes.containsKey(name)) return

        if (CpuTraceSets.cpuTracked.contains(name) || CpuTraceSets.cpuTrackedExtra.contains(name)) {
            startTimes.put("(cpu)" + name, SystemClock.currentThreadTimeMillis())
        }
        CpuTraceSets.uptimeTracked.contains(name)
        startTimes.put(name, SystemClock.uptimeMillis())
    }

    /**
     * Sums per name like recordTotalCost, except that an existing null value leaves the entry
     * untouched instead of replacing it.
     */
    fun addCustomMetric(time: Long, name: String?) {
        if (customMetrics.containsKey(name)) {
            val old = customMetrics.get(name)
            if (old != null) {
                customMetrics.put(name, old + time)
            }
        } else {
            customMetrics.put(name, time)
        }
    }

    /**
     * Keeps the first start per name. The thread-CPU stamp is stored only when withCpu is true,
     * and endTraceMarkEnd checks for it before computing a CPU duration.
     */
    fun markStartWithCpu(name: String?, withCpu: Boolean) {
        if (markStarts.containsKey(name)) return

        markStarts.put(name, SystemClock.uptimeMillis())
        if (withCpu) {
            markStarts.put(
                "(cpu)" + name,
                SystemClock.currentThreadTimeMillis()
            )
        }
    }

    /**
     * Keeps the first value per name; later calls are ignored.
     */
    fun recordCpuOnce(time: Long, name: String?) {
        if (cpuDurations.containsKey(name)) return
        cpuDurations.put(name, time)
    }

    /**
     * Each duration is written only if cpuDurations has none yet, so repeated ends keep the first
     * result. markStarts is not cleared, so a later end still measures from the original start.
     * For example, a start at 1000 and an end at uptime 1250 record 250.
     */
    fun endTraceMarkEnd(name: String?) {
        if (!markStarts.containsKey(name)) return

        val cpuStart = markStarts.get("(cpu)" + name)
        if (cpuStart != null && cpuDurations.get("(cpu)" + name) == null) {
            cpuDurations.put("(cpu)" + name, SystemClock.currentThreadTimeMillis() - cpuStart)
        }

        val start = markStarts.get(name)
        if (start != null && cpuDurations.get(name) == null) {
            cpuDurations.put(name, SystemClock.uptimeMillis() - start)
        }
    }

    /**
     * Keeps the first value per name, and the map is cleared only by resetBootState.
     */
    fun recordDuration(time: Long, name: String?) {
        if (stopped) return
        if (durations.containsKey(name)) return
        durations.put(name, time)
    }

    /**
     * The caller supplies both end clocks. The "(cpu)" duration is overwritten on every call,
     * while the wall-clock duration is written only once. For example, a start at 1000 with
     * endTime 1400 stores 400 under name.
     */
    fun recordEnd(endTime: Long, endCpuTime: Long, name: String?) {
        if (stopped) return
        if (!startTimes.containsKey(name)) return

        val cpuStart = startTimes.get("(cpu)" + name)
        if (cpuStart != null && (CpuTraceSets.cpuTracked.contains(name) || CpuTraceSets.cpuTrackedExtra.contains(
                name
            ))
        ) {
            durations.put("(cpu)" + name, endCpuTime - cpuStart)
        }

        val start = startTimes.get(name)
        if (start != null && durations.get(name) == null) {
            durations.put(name, endTime - start)
        }
    }

    /**
     * Supplies the current uptime and thread-CPU time to recordEnd. Because of the thread-CPU
     * time, it should run on the thread that called markStart.
     */
    fun endTrace(name: String?) {
        if (stopped) return
        if (!startTimes.containsKey(name)) return

        CpuTraceSets.uptimeTracked.contains(name)
        recordEnd(SystemClock.uptimeMillis(), SystemClock.currentThreadTimeMillis(), name)
    }

    /**
     * Gate used by most report methods. The lazy debug value is computed on the first call that
     * does not short-circuit on forceEnabled.
     */
    fun isReportable(): Boolean {
        return forceEnabled || debugFlagLazy.getValue() as Boolean
    }

    /**
     * Compares by ordinal; throws if currentPriority is null.
     */
    fun isMainFrame(): Boolean {
        return currentPriority!!.ordinal == PageStage2.MAIN_FRAME.ordinal
    }

    /**
     * Only the first call per name is kept, detected by the plain name key. A call writes up to
     * five keys: name, "(cpu)name", "request:name", "response:name" and "coordinate:name". For
     * example, requestStart 100 and requestEnd 180 give "request:name" = 80.
     */
    fun recordTaskTimings(name: String?, requestInfo: RequestInfoBundle?, cost: Long, cpuCost: Long, extra: Long) {
        if (stopped) return
        if (networkMetrics.containsKey(name)) return
        networkMetrics.put(name, cost)
        networkMetrics.put("(cpu)" + name, cpuCost)
        if (requestInfo != null) {
            networkMetrics.put("request:" + name, requestInfo.requestEnd - requestInfo.requestStart)
            networkMetrics.put("response:" + name, requestInfo.responseEnd - requestInfo.responseStart)
        }
        networkMetrics.put("coordinate:" + name, extra)
    }

    /**
     * Stores how many entries the native thread query returned, once per name. If the query
     * throws, the map stays empty and 0 is recorded.
     */
    fun recordThreadCount(name: String?) {
        if (!trackingEnabled || stopped || customMetrics.containsKey(name)) return

        val threadInfo = HashMap<String, Long>()
        try {
            ThreadStatusNative.getAllThreadCpuTime(threadInfo, 3)
        } catch (t: Throwable) {
        }
        customMetrics.put(name, threadInfo.size.toLong())
    }

    /**
     * refresh() must run before the snapshot is read so the figures are current. Keys are formed
     * by appending a suffix to name; with process CPU 900 and main-thread CPU 600, the
     * other-threads entry gets 300. When the main thread is missing from threadCpu, only the
     * process figure is stored.
     */
    fun recordMainProcessCpu(name: String?) {
        val sample = processCpuSample
        if (sample != null) {
            sample.refresh()
            val stats = processCpuSample?.snapshot
            if (stats != null) {
                val processCpu = stats.mainProcessCpu
                val threadCpu = stats.threadCpu?.get(mainThreadId)

                customMetrics.put(name + "main_process_cup_duration", processCpu)
                if (threadCpu != null) {
                    customMetrics.put(name + "main_thread_cup_duration", threadCpu)
                    customMetrics.put(name + "other_thread_cup_duration", processCpu - threadCpu)
                }
            }
        }
    }

    /**
     * Every block has its own try, so a JSON or reporting failure in one event does not stop the
     * rest. None of the maps are cleared here; resetAssem does that.
     */
    fun reportStartEvents() {
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemStartMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                // The same call shape, with a null second argument, is used for every event below.
                EventReporter36.reportEvent("assem_dsl_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemParentMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_parent_set_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemCreateMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_create_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemCreateViewMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_create_view_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemViewCreatedMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_view_created_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemStartMetricsAlt.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_start_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemResumeMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_resume_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemPauseMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_pause_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemStopMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_stop_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        if (isReportable() && detailedReportEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemDestroyMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_on_destroy_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
        // The only block here gated by totalCostEnabled instead of detailedReportEnabled.
        if (isReportable() && totalCostEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in totalCostMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("assem_total_cost_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * The JSON is built whenever reporting is allowed, but it is sent only if bootEventEnabled is
     * set.
     */
    fun reportAssemEvent() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in assemMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                if (bootEventEnabled) {
                    EventReporter36.reportEvent("assem_event_name", null, root)
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Boolean values from the "ab_repo_cold_boot" repo become 1 or 0, and other value types are
     * skipped. libraCounts is written afterwards, so it replaces any repo key with the same name.
     */
    fun reportLibraEvent() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                val allValues = Keva.getRepo("ab_repo_cold_boot").getAll()
                for (entry in allValues.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (value is Boolean) {
                        metric.put(key as kotlin.String?, if (value) 1 else 0)
                    }
                }
                for (entry in libraCounts.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("cold_boot_libra_event_name", null, root)
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * One pass over durations feeds three outputs. The full metric is used when reportV3Enabled or
     * newUserFlag is set, the model list when trackAll holds, and the daily-check metric for names
     * present in both CPU trace sets. resetBootState sits outside the try, so the state is cleared
     * even if building or sending fails.
     */
    fun reportBootEvents() {
        if (bootEventsPending) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                val dailyRoot = JSONObject()
                val dailyMetric = JSONObject()
                val models = ArrayList<CustomModel?>()

                val tracker = MetricTracker.get(0, "feed_total")
                var trackAll = feedTotalEnabled && tracker.isEnabled()
                val extra = CpuTraceSets.cpuTrackedExtra
                // Daily-check names are those listed in both cpuTracked and cpuTrackedExtra.
                val dailyKeys = ListUtils17.intersectLists<String?>(
                    CpuTraceSets.cpuTracked,
                    extra
                )

                for (entry in durations.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (reportV3Enabled || newUserFlag) {
                        metric.put(key, value)
                    }
                    // Null values are left out of the model list because CustomModel gets the
                    // value directly.
                    if (trackAll && value != null) {
                        models.add(CustomModel(key, value))
                    }
                    if (dailyKeys.contains(key)) {
                        dailyMetric.put(key, value)
                    }
                }
                if (trackAll) {
                    MetricTracker.get(
                        0,
                        "feed_total"
                    ).sendEvent("boot_event", models)
                }
                root.put("metric", metric)
                dailyRoot.put("metric", dailyMetric)
                // The same gate as the metric fill above, so the events are never sent with a
                // metric that was skipped.
                if (reportV3Enabled || newUserFlag) {
                    EventReporter36.reportEvent("boot_core_event_v3", null, root)
                    EventReporter36.reportEvent("boot_daily_check", null, dailyRoot)
                    EventReporter36.reportEvent("cold_boot_libra_event_name", null, root)
                    // Has its own isReportable gate, so the libra event may still be skipped here.
                    reportLibraEvent()
                }
            } catch (t: Throwable) {
            }
            resetBootState()
        }
    }

    /**
     * Mirrors reportBootEvents for cpuDurations, but is gated on trackingEnabled and
     * reportV3Enabled alone. resetCpuMarks runs even after a failure, so later markStartWithCpu
     * calls for the same names start fresh.
     */
    fun reportCustomEvents() {
        if (trackingEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                val models = ArrayList<CustomModel?>()

                val tracker = MetricTracker.get(0, "feed_total")
                var trackAll = feedTotalEnabled && tracker.isEnabled()
                for (entry in cpuDurations.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (reportV3Enabled) {
                        metric.put(key, value)
                    }
                    if (trackAll && value != null) {
                        models.add(CustomModel(key, value))
                    }
                }
                if (trackAll) {
                    MetricTracker.get(
                        0,
                        "feed_total"
                    ).sendEvent("custom_event", models)
                }
                root.put("metric", metric)
                if (reportV3Enabled) {
                    EventReporter36.reportEvent("custom_event_name_v3", null, root)
                    EventReporter36.reportEvent("cold_boot_libra_event_name", null, root)
                }
            } catch (t: Throwable) {
            }
            resetCpuMarks()
        }
    }

    /**
     * The payload is built whenever reporting is allowed, but sent only while flushPendingEvents
     * is set. Nothing here clears loadSoMetrics.
     */
    fun reportLoadSo() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in loadSoMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                if (flushPendingEvents) {
                    EventReporter36.reportEvent("load_so_event_name", null, root)
                }
            } catch (t: Throwable) {
            }
            flushPendingEvents = false
        }
    }

    /**
     * Gated only by memoryPending, not by isReportable. resetMemory runs after a failure too, so
     * the metrics are not sent twice.
     */
    fun reportMemory() {
        if (memoryPending) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in memoryMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                root.put("metric", metric)
                EventReporter36.reportEvent("memory_info_event_name", null, root)
            } catch (t: Throwable) {
            }
            resetMemory()
        }
    }

    /**
     * from_icon is added after the network entries, so it replaces any entry with that name.
     */
    fun reportNetwork() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in networkMetrics.entries) {
                    metric.put(entry.key, entry.value)
                }
                metric.put("from_icon", if (fromIcon) 1 else 0)
                root.put("metric", metric)
                if (networkPending) {
                    EventReporter36.reportEvent("network_request_event_name", null, root)
                }
            } catch (t: Throwable) {
            }
            // Cleared even when nothing was sent, so the next call stays silent until the flag is
            // set again.
            networkPending = false
        }
    }

    /**
     * Each value is cast to Number. A null value makes the cast throw; the catch swallows it, the
     * send is skipped, and resetRepo still clears the map and flag.
     */
    fun reportRepoLoaded() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (entry in repoMetrics.entries) {
                    metric.put(entry.key, (entry.value as Number).toLong())
                }
                root.put("metric", metric)
                if (repoLoadedEnabled) {
                    EventReporter36.reportEvent("repo_loaded_event_name", null, root)
                }
            } catch (t: Throwable) {
            }
            resetRepo()
        }
    }

    /**
     * Runs ResetCoreReasonReporter with this tracker on the I/O executor. ioExecutor() must not
     * return null.
     */
    fun submitAsync(name: String?) {
        if (asyncEnabled && !stopped) {
            ExecutorHolder11.ioExecutor()!!.execute(ResetCoreReasonReporter(name, this))
        }
    }

    /**
     * Unlike submitAsync, this does not check asyncEnabled.
     */
    fun submitRunnable(name: String?) {
        if (!stopped) {
            ExecutorHolder11.ioExecutor()!!.execute(ARunnableS3S1000000_4(name, 16))
        }
    }

    /**
     * A line is used only when splitting on ":" gives exactly two parts after trailing empty parts
     * are dropped. So "a:b:" counts, while "a:" and "a:b:c" do not. For example, "main:initDb"
     * moves taskCosts["initDb"] into metric under "main:initDb", and the remove stops that task
     * from showing up in a later pass.
     */
    fun reportTaskCoordinate() {
        if (isReportable()) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                for (line in bootProcessLines) {
                    val parts: Array<kotlin.String?> =
                        line.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray<String?>()
                    if (parts.size == 2) {
                        val extra = taskCosts.remove(parts[1])
                        if (extra != null) {
                            metric.put(line, extra)
                        }
                    }
                }
                for (entry in coordinateMetrics.entries) {
                    // Cast like reportRepoLoaded, so a null value aborts the send through the
                    // catch.
                    metric.put(entry.key, (entry.value as Number).toLong())
                }
                root.put("metric", metric)
                if (taskCoordinatePending) {
                    EventReporter36.reportEvent("boot_task_coordinate_event_v4", null, root)
                }
            } catch (t: Throwable) {
            }
            // Clears coordinateMetrics only. taskCoordinatePending and taskCosts are cleared by
            // resetTaskState in reportTaskCost.
            resetCoordinate()
        }
    }

    /**
     * Adds four summary rows before the loop so they are reported with the per-task costs. Each
     * row uses start time 0 and tag "null"; since stripDigits("null") is "null", the tracker keys
     * look like "(null)main_task_duration".
     */
    fun reportTaskCost() {
        if (trackingEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                taskCosts.put("main_task_cpu_duration", TaskCost(0, mainTaskCpu, "null"))
                taskCosts.put(
                    "background_task_cpu_duration",
                    TaskCost(0, backgroundTaskCpu, "null")
                )
                taskCosts.put("main_task_duration", TaskCost(0, mainTaskDuration, "null"))
                taskCosts.put(
                    "background_task_duration",
                    TaskCost(0, backgroundTaskDuration, "null")
                )

                val models = ArrayList<CustomModel?>()
                val startTimes = ArrayList<CustomModel?>()
                val tracker = MetricTracker.get(0, "feed_total")
                var trackAll = feedTotalEnabled && tracker.isEnabled()
                // Read on every call. The !! requires BootConfigHolder.appLogConfig to be set
                // before any report.
                val config =
                    BootConfigHolder.appLogConfig!!
                        .getValue() as ColdBootAppLogReportConfig?
                val taskInfo = JSONObject()

                for (entry in taskCosts.entries) {
                    val key = entry.key
                    val cost = entry.value
                    if (reportV3Enabled) {
                        // Assumes every taskCosts value is non-null.
                        metric.put(key, cost!!.cost)
                    }
                    if (trackAll) {
                        // Digits are stripped from the tag so that thread names which differ only
                        // by index share a key. For example, tag "pool-3-thread-12" and task
                        // "initDb" give "(pool--thread-)initDb".
                        val tagKey = "(" + stripDigits(cost!!.tag) + ")" + key
                        models.add(CustomModel(tagKey, cost.cost))
                        startTimes.add(CustomModel(tagKey, cost.startTime))
                        if (config != null && config.enable) {
                            for (taskName in config.bootTaskList) {
                                if (taskName == key) {
                                    // Drops every character except letters, digits and underscore;
                                    // for example, "init.Db-2" becomes "initDb2". Both JSON keys
                                    // are built from the cleaned name.
                                    val cleanKey = key!!.replace("[^a-zA-Z0-9_]".toRegex(), "")
                                    taskInfo.put(cleanKey + "_cost", cost.cost)
                                    taskInfo.put(cleanKey + "_start_time", cost.startTime)
                                }
                            }
                        }
                    }
                }
                // Costs and start times go out as two separate tracker events built from the same
                // keys.
                if (trackAll) {
                    MetricTracker.get(
                        0,
                        "feed_total"
                    ).sendEvent("boot_task_cost", models)
                    MetricTracker.get(
                        0,
                        "feed_total"
                    ).sendEvent("boot_task_time", startTimes)
                }
                if (reportV3Enabled) {
                    // Only on the v3 path are the queued stack records merged in and pendingCosts
                    // emptied. Otherwise pendingCosts keeps growing until a v3 report happens.
                    flushQueue(pendingCosts, metric)
                    root.put("metric", metric)
                    EventReporter36.reportEvent("boot_task_event_v5", null, root)
                    EventReporter36.reportEvent("boot_task_event_v5_temp", null, root)
                    EventReporter36.reportEvent("cold_boot_libra_event_name", null, root)
                }
                // Sent only if at least one configured boot task matched during the loop.
                if (taskInfo.length() > 0) {
                    AppLogNewUtils.onEventV3("perf_cold_boot_task_info", taskInfo)
                }
                // Called after the loop and before resetTaskState, so taskCosts is still filled
                // when the coordinate lines look up their tasks.
                reportTaskCoordinate()
            } catch (t: Throwable) {
            }
            resetTaskState()
        }
    }

    /**
     * Threads whose names match the binder or tp- groups are folded into customMetrics; all others
     * go straight into the metric and model list. The thread count and CPU split are added next,
     * and then every customMetrics entry is emitted. Nothing is cleared here.
     */
    fun reportThreadInfo() {
        if (trackingEnabled) {
            try {
                val root = JSONObject()
                val metric = JSONObject()
                val threadInfo = HashMap<String, Long>()
                try {
                    ThreadStatusNative.getAllThreadCpuTime(threadInfo, 3)
                } catch (t: Throwable) {
                }

                val models = ArrayList<CustomModel?>()
                val tracker = MetricTracker.get(0, "feed_total")
                var trackAll = feedTotalEnabled && tracker.isEnabled()

                // Thread-pool and binder threads are summed per group instead of reported one by one.
                for (entry in threadInfo.entries) {
                    val threadName = entry.key
                    val value = (entry.value as Number).toLong()
                    // Case-insensitive match on "binder" anywhere in the name. The else-if order
                    // means a thread counts toward the first group it matches.
                    if (Regex("(?i).*" + "binder" + ".*").matches(threadName)) {
                        addCustomMetric(value, "binder")
                    } else if (u.LJJIII(threadName, "tp-io", false)) {
                        addCustomMetric(value, "tp-io")
                    } else if (u.LJJIII(threadName, "tp-default", false)) {
                        addCustomMetric(value, "tp-default")
                    } else if (u.LJJIII(threadName, "tp-background", false)) {
                        addCustomMetric(value, "tp-background")
                    } else if (u.LJJIII(threadName, "tp-fixed", false)) {
                        addCustomMetric(value, "tp-fixed")
                    } else if (u.LJJIII(threadName, "tp-scheduled", false)) {
                        addCustomMetric(value, "tp-scheduled")
                    } else {
                        if (reportV3Enabled) {
                            metric.put(threadName, value)
                        }
                        if (trackAll) {
                            models.add(CustomModel(threadName, value))
                        }
                    }
                }

                // Both are skipped if this name was already recorded (for the count) or if no CPU
                // sample exists (for the split).
                recordThreadCount("feed_total_thread_count")
                recordMainProcessCpu("feed_total_")

                // Emitted after the helpers above so that the count and CPU split are included in
                // this report.
                for (entry in customMetrics.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (reportV3Enabled) {
                        metric.put(key, value)
                    }
                    if (trackAll && value != null) {
                        models.add(CustomModel(key, value))
                    }
                }
                if (reportV3Enabled) {
                    root.put("metric", metric)
                    EventReporter36.reportEvent("thread_info_event_name_v3", null, root)
                }
                if (trackAll) {
                    MetricTracker.get(
                        0,
                        "feed_total"
                    ).sendEvent("thread_info", models)
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Called from reportBootEvents, and also clears the flag that gates it.
     */
    fun resetBootState() {
        bootEventsPending = false
        startTimes.clear()
        durations.clear()
    }

    /**
     * The detailed and total-cost maps are cleared only if their flags are still on. If a flag was
     * switched off first, that data stays.
     */
    fun resetAssem() {
        bootEventEnabled = false
        assemMetrics.clear()
        if (detailedReportEnabled) {
            assemStartMetrics.clear()
            assemParentMetrics.clear()
            assemCreateMetrics.clear()
            assemCreateViewMetrics.clear()
            assemViewCreatedMetrics.clear()
            assemResumeMetrics.clear()
            assemStartMetricsAlt.clear()
            assemPauseMetrics.clear()
            assemStopMetrics.clear()
            assemDestroyMetrics.clear()
        }
        if (totalCostEnabled) {
            totalCostMetrics.clear()
        }
    }

    /**
     * Lets markStartWithCpu and recordCpuOnce accept the same names again.
     */
    fun resetCpuMarks() {
        markStarts.clear()
        cpuDurations.clear()
    }

    fun resetMemory() {
        memoryPending = false
        memoryMetrics.clear()
    }

    fun resetRepo() {
        repoLoadedEnabled = false
        repoMetrics.clear()
    }

    /**
     * Also clears taskCoordinatePending, which blocks later coordinate events until it is set
     * again.
     */
    fun resetTaskState() {
        taskCoordinatePending = false
        endTimes.clear()
        taskCosts.clear()
    }

    fun resetCoordinate() {
        coordinateMetrics.clear()
    }

    /**
     * Only threads listed in threadIdNames are timed, and only the first start per name is kept.
     * Exceptions are swallowed so thread hooks never fail.
     */
    fun markThreadStart(tid: Int) {
        try {
            if (threadIdNames.isEmpty()) return
            val name = threadIdNames.get(tid)
            if (name == null) return
            if (threadStartTimes.containsKey(name)) return
            threadStartTimes.put(name, SystemClock.uptimeMillis())
        } catch (t: Throwable) {
        }
    }

    /**
     * Leaves the start entry in place, so a later end for the same tid measures from the same
     * original start. For example, a start at 2000 and an end at 2350 pass 350 to
     * CostReportRunnable on the scheduled executor.
     */
    fun markThreadEnd(tid: Int) {
        try {
            if (threadIdNames.isEmpty()) return
            val name = threadIdNames.get(tid)
            if (name == null) return
            if (!threadStartTimes.containsKey(name)) return

            val start = threadStartTimes.get(name)
            if (start == null) return

            val duration = SystemClock.uptimeMillis() - start
            ExecutorHolder11.scheduledExecutor().execute(CostReportRunnable(this, name, duration))
        } catch (t: Throwable) {
        }
    }

    /**
     * Changes newUserFlag only when the service exists and reports a new user. A true flag lets
     * reportBootEvents send even without reportV3Enabled.
     */
    fun checkNewUser(enableAll: Boolean) {
        val api = pluggableSpi(INewUserApi::class.java)
        if (api != null && api.isNewUser()) {
            newUserFlag = enableAll
        }
    }

    /**
     * Acts only on the first call: it raises the stage to FEED_TOTAL if that ordinal is higher and
     * stamps the start time. elapsedRealtime, unlike uptimeMillis, keeps counting during deep
     * sleep.
     */
    fun ensureStarted() {
        if (feedStartTime <= 0) {
            updatePriority(PageStage2.FEED_TOTAL)
            feedStartTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Keeps the first value per name, and only while memoryPending is set.
     */
    fun recordMemory(time: Long, name: String?) {
        if (!memoryPending) return
        if (memoryMetrics.containsKey(name)) return
        memoryMetrics.put(name, time)
    }

    /**
     * Moves the stage only forward by ordinal. It stores the calling thread's priority under, for
     * example, "FEED_TOTAL:priority" with a plain put, which bypasses the first-wins and stopped
     * checks of recordDuration.
     */
    fun updatePriority(priority: PageStage2?) {
        if (priority != null && priority!!.ordinal > currentPriority!!.ordinal) {
            currentPriority = priority
            try {
                durations.put(
                    currentPriority!!.name + ":priority",
                    Process.getThreadPriority(Process.myTid()).toLong()
                )
            } catch (t: Throwable) {
            }
        }
    }

    // Sums record counts per "(thread)label" key into the metric, then empties the pending queue.
    @Throws(JSONException::class)
    fun flushQueue(queue: ConcurrentLinkedQueue<StackRecord>, metric: JSONObject) {
        // Records on threads "io-1" and "io-2", both labeled "db" with counts 2 and 3, merge into
        // "(io-)db" = 5.
        val counts = HashMap<String?, Int?>()
        for (record in queue) {
            val key = "(" + stripDigits(record.threadName) + ")" + record.label
            val existing = counts.get(key)
            if (existing == null) {
                counts.put(key, record.count)
            } else {
                counts.put(key, record.count + existing)
            }
        }
        for (entry in counts.entries) {
            metric.put(entry.key, (entry.value as Number).toInt())
        }
        // Empties the pendingCosts field, which is the queue that reportTaskCost passes in.
        pendingCosts.clear()
    }

    companion object {
        /**
         * Built on first access by ColdBootTrackerFactory and shared from then on.
         */
        val instanceHolder: DeferredValue2<ColdBootTracker?> =
            LazyFactory2.create<ColdBootTracker?>(ColdBootTrackerFactory())

        /**
         * Removes every character Character.isDigit accepts, Unicode digits included; for example,
         * "tp-io-3" becomes "tp-io-". input must be non-null because of the !!.
         */
        @JvmStatic
        fun stripDigits(input: String?): String? {
            val sb = StringBuilder()
            for (i in 0..<input!!.length) {
                input.get(i)
                val c = input.get(i)
                if (!Character.isDigit(c)) {
                    sb.append(c)
                }
            }
            return sb.toString()
        }

        /**
         * Joins the two parts with an underscore; for example, "boot" and "feed" give "boot_feed".
         */
        @JvmStatic
        fun joinKey(a: String?, b: String?): String? {
            return StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append(a)
                    .append('_')
                    .append(b)
            )
        }

    }
}
