/*
 * Collects cold-boot timing marks, integer category values and launch context in concurrent maps,
 * then sends one first-feed report. beginTiming and endTiming stamp a key's start and derive its
 * elapsed time, while beginDuration writes a value straight into durations. Duplicate begins and
 * unmatched ends go to TraceSession.coldBootTracker() as diagnostics. For core keys while
 * recording, they also go through setResetType, which keeps the first non-default reset type and
 * turns recording off. reportFirstFeed then chooses between a show-time event built by reportEvent
 * and a reset-type event, and clears the timing maps only after a show-time report or the new-user
 * report. reportEvent builds the category and metric JSON, copies thread durations into the shared
 * tracker's maps and schedules its report tasks.
 */
package app.ui

import lambdas.ObjectTaskCallable
import lambdas.ObjectTaskRunnable
import lambdas.StaticTaskRunnable

import android.content.Intent
import android.os.Build
import android.os.Process
import android.os.SystemClock

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.classopt.ColdBootClassPreloader

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AwS531S0100000_4

import org.json.JSONException
import org.json.JSONObject

/**
 * 冷启动首屏帧及各指标埋点管理器。
 *
 * 负责记录冷启动关键节点的耗时、渲染指标和事件上报。
 */
class ColdBootFeedTracker {

    /**
     * Read by reportEvent: feed_total_launch_reason comes from the intent's component, else its
     * action, else "unknown".
     */
    var launchIntent: Intent? = null

    /**
     * When true, the cache variant of the show-time event is sent, feed_no_cold_cache_reason is
     * forced to HAD_CACHE and cold_boot_use_cache is 1 instead of 2. In disabled mode it also
     * stops leftover pendingEnds from forcing a reset.
     */
    var hasColdCache = false

    /**
     * This field and the int fields below are copied into intMetrics under fixed keys by
     * appendMetrics. A feedType of 1 also skips the pending-ends check in disabled mode.
     */
    var fromType = 1

    var feedType = 0

    var awemeType = -1

    var awemeIsPaid = 0

    var awemeCacheType = 0

    var liteMode = 0

    var isNewUser = false

    var hasDex2oat = false

    /**
     * Taken from InnerRtl6 when lazyInstance builds the tracker. It decides how duplicate or
     * unmatched marks are reported, and isCoreKey returns false whenever it is off.
     */
    var enabled = false

    /**
     * Written as nu_trigger_scene only when non-null.
     */
    var nuTriggerScene: Int? = null

    /**
     * Reported as show_slogan_page_duration, both as a category value and as a metric, only when
     * positive.
     */
    var sloganPageDuration = 0

    @Volatile
    var feedTotalStart: Long = 0L

    var feedTotalEnd: Long = 0L

    var coreMetrics: Long = 0L

    var firstFeedFlag: Boolean? = null

    var firstFeedCacheFlag: Boolean? = null

    /**
     * When true, reportEvent runs ColdBootAbnormalDetector on the metric JSON and adds its reason
     * and sub-reason if it finds one.
     */
    var hasFeedTotalAbnormal = false

    /**
     * Start stamps per key in uptime milliseconds; the first begin wins and later begins for the
     * same key are treated as duplicates.
     */
    val startTimes = ConcurrentHashMap<String, Long>()
    /**
     * Detailed begins still waiting for their end. Entries left here at report time can make
     * reportFirstFeed send the reset event instead.
     */
    val pendingEnds = ConcurrentHashMap<String, Long>()
    /**
     * Elapsed milliseconds from endTiming, or the raw value given to beginDuration. The first
     * value stored for a key is kept.
     */
    val durations = ConcurrentHashMap<String, Long>()
    /**
     * Integer values merged into every metric JSON by appendMetrics; a later write for the same
     * key overwrites the earlier one.
     */
    val intMetrics = ConcurrentHashMap<String, Int>()
    /**
     * Copy of core and extra durations, taken at the start of reportFirstFeed, that reportEvent
     * falls back on.
     */
    val cachedDurations = ConcurrentHashMap<String, Long>()
    /**
     * Holds the app_start_to_main_focus and feed_total values used by the latest reportEvent.
     */
    val reportedDurations = ConcurrentHashMap<String, Long>()

    /**
     * Goes false on any setResetType call and is not set back to true in this class. After that,
     * core mismatches no longer change the reset reason, and reportFirstFeed goes straight to the
     * reset event.
     */
    var isRecording = true
    /**
     * Cleared after a completed report; when it is false, the new-user event is marked as a bad
     * case.
     */
    var firstLaunchPending = true
    var useSurfaceView = -1
    /**
     * setResetType turns recording off right after this is set, so it keeps the first core
     * mismatch, for example "End:feed_total".
     */
    var coreResetReason = "default"
    /**
     * Chooses the new-user path in reportFirstFeed. In reportEvent it gives is_new_user 1 and
     * suppresses the extra _all event.
     */
    var isNewUserFlag = true

    /**
     * Only the first non-default value set through setResetType sticks.
     */
    @Volatile
    var resetType: TabSwitchSource = TabSwitchSource.DEFAULT

    /**
     * Reported as feed_no_cold_cache_reason only when hasColdCache is false.
     */
    var cacheType: CacheStatusType = CacheStatusType.DEFAULT

    var appStartTime = -1L

    val lazyHolder = LazyFactory2.create(AwS531S0100000_4(this, 73))

    companion object {
        // Process-wide tracker, built on first access with enabled taken from the InnerRtl6 flag.
        @JvmField
        val lazyInstance: DeferredValue2<ColdBootFeedTracker> = LazyFactory2.create {
            val tracker = ColdBootFeedTracker()
            tracker.enabled = InnerRtl6.isTopHandlerCoreDelayEnabled
            tracker
        }

        // 记录当前版本号，与上次记录不同时返回true
        @JvmStatic
        fun isVersionChanged(): Boolean {
            val context = AppContextHolder20.context()
            var version = AppContextHolder20.version
            val lastVersion = CountryStorage.instance().getValue(context, "log_release_build_version_v4")
            if (version.isEmpty()) {
                version = "default_version"
            }
            if (lastVersion != version) {
                CountryStorage.instance().setValue(context, "log_release_build_version_v4", version)
                return true
            }
            return false
        }
    }

    /**
     * Refreshes the fixed category keys in intMetrics, then copies every intMetrics entry into the
     * JSON as a long and into the shared tracker via recordMetric. Last of all, thread start
     * values from the tracker are added, so a key present in both ends up with the thread value.
     */
    fun appendMetrics(metric: JSONObject) {
        presetActivityEventCategoryConditions(
            if (hasColdCache) CacheStatusType.HAD_CACHE.type else cacheType.type,
            "feed_no_cold_cache_reason"
        )
        presetActivityEventCategoryConditions(if (hasColdCache) 1 else 2, "cold_boot_use_cache")
        presetActivityEventCategoryConditions(fromType, "cold_boot_from_type")
        presetActivityEventCategoryConditions(feedType, "cold_boot_feed_type")
        presetActivityEventCategoryConditions(awemeType, "aweme_type")
        presetActivityEventCategoryConditions(awemeCacheType, "cold_boot_aweme_cache_type")
        presetActivityEventCategoryConditions(awemeIsPaid, "aweme_is_paid_content")
        presetActivityEventCategoryConditions(useSurfaceView, "cold_boot_use_surface_view")
        presetActivityEventCategoryConditions(
            key = "cold_boot_storage_state",
            value = if (StorageStateHolder.isStorageOk()) 1 else 0,
        )
        // Uses its own "last_version" key, separate from isVersionChanged, so the two flags track
        // independently. The flag is 1 only on the first call after a version change, because the
        // call stores the new version; later calls and storage failures give 0.
        val firstAfterUpdate = kotlin.runCatching {
            val current = AppContextHolder20.version
            val ctx = AppContextHolder20.context()
            val last = CountryStorage.instance().getValue(ctx, "last_version")
            if (last != current) {
                CountryStorage.instance().setValue(ctx, "last_version", current)
                1
            } else 0
        }.getOrDefault(0)
        presetActivityEventCategoryConditions(firstAfterUpdate, "is_first_launch_after_update")
        intMetrics.forEach { (key, value) ->
            metric.put(key, value.toLong())
            TraceSession.coldBootTracker().recordMetric(value, key)
        }
        // Iterates over a HashMap copy of threadNameStarts, so changes made by other threads do
        // not disturb the loop.
        for ((key, value) in HashMap(TraceSession.coldBootTracker().threadNameStarts)) {
            metric.put(key, value.toLong())
        }
    }

    /**
     * Takes the value first and the key second; a repeated key overwrites the earlier value.
     */
    fun presetActivityEventCategoryConditions(value: Int, key: String) {
        intMetrics[key] = value
    }

    /**
     * Records the first start per key. On a duplicate with enabled on, a core key while recording
     * sets a CORE reset with reason "Begin:key", a non-core key submits "B:key", and "Begin" is
     * submitted in both cases. With enabled off, a duplicate is flagged only when detailed is
     * true. In every duplicate case the original stamp is kept.
     */
    fun beginTiming(uptimeMs: Long, key: String, detailed: Boolean) {
        if (enabled) {
            if (startTimes.containsKey(key)) {
                if (isCoreKey(key)) {
                    if (isRecording) {
                        setResetType(TabSwitchSource.CORE)
                        coreResetReason = "Begin:$key"
                        TraceSession.coldBootTracker().submitAsync("B:$key")
                    }
                } else {
                    TraceSession.coldBootTracker().submitRunnable("B:$key")
                }
                TraceSession.coldBootTracker().submitRunnable("Begin")
                return
            }
        } else if (startTimes.containsKey(key)) {
            if (detailed && isRecording) {
                setResetType(TabSwitchSource.CORE)
                coreResetReason = "Begin:$key"
                TraceSession.coldBootTracker().submitAsync("B:$key")
            }
            return
        }

        // Detailed keys also go into pendingEnds, so reportFirstFeed can tell when their end never
        // arrived.
        startTimes[key] = uptimeMs
        if (detailed) {
            pendingEnds[key] = uptimeMs
        }
    }

    fun beginTimingNow(key: String, detailed: Boolean) {
        beginTiming(SystemClock.uptimeMillis(), key, detailed)
    }

    /**
     * Stores uptimeMs unchanged as the key's duration, first write wins. Duplicates are handled
     * like beginTiming with a "D:" prefix; with enabled off they are silently ignored.
     */
    fun beginDuration(uptimeMs: Long, key: String) {
        if (enabled) {
            if (durations.containsKey(key)) {
                if (isCoreKey(key)) {
                    if (isRecording) {
                        setResetType(TabSwitchSource.CORE)
                        coreResetReason = "Duration:$key"
                        TraceSession.coldBootTracker().submitAsync("D:$key")
                    }
                } else {
                    TraceSession.coldBootTracker().submitRunnable("D:$key")
                }
                TraceSession.coldBootTracker().submitRunnable("Duration")
                return
            }
        } else if (durations.containsKey(key)) {
            return
        }
        durations[key] = uptimeMs
    }

    fun endTiming(uptimeMs: Long, key: String, detailed: Boolean) {
        // 首次到达起播节点时，由Idle切换为Entered并通知监听者
        if (StateHolder4.state == PageState.IDLE && "cold_boot_start_to_tryplay" == key) {
            // Double-checked so that only one thread moves the state. Listeners run outside the
            // lock, called by any thread whose unlocked check saw IDLE.
            synchronized(StateHolder4) {
                if (StateHolder4.state == PageState.IDLE) {
                    StateHolder4.state = PageState.ENTERED
                }
            }
            StateHolder4.listeners.forEach { it.onStateEntered() }
        }
        if ("cold_boot_start_to_tryplay" == key) {
            // Reaching the try-play mark releases the network gate if it is not yet ready.
            if (!NetworkInitGate.instance().isReady) {
                NetworkInitGate.instance().release()
            }
            // 配置值为0且冷启动类预加载开启时，提交后台任务
            if ((SettingHolderB3.preloadMode.value as Number).toInt() == 0 && ColdBootClassPreloader.preloadEnabled.get()) {
                ExecutorHolder11.singleExecutor().execute(StaticTaskRunnable(114))
            }
        }

        // Unmatched end with enabled on: "E:key" is submitted, plus a CORE reset for core keys
        // while recording. With enabled off, a detailed end raises the reset, while a plain end
        // stores 0 so the key still appears in durations.
        val start = startTimes[key]
        if (enabled) {
            if (start == null) {
                if (isCoreKey(key)) {
                    if (isRecording) {
                        setResetType(TabSwitchSource.CORE)
                        coreResetReason = "End:$key"
                        TraceSession.coldBootTracker().submitAsync("E:$key")
                    }
                } else {
                    TraceSession.coldBootTracker().submitRunnable("E:$key")
                }
                TraceSession.coldBootTracker().submitRunnable("End")
                return
            }
        } else if (start == null) {
            if (detailed) {
                if (isRecording) {
                    setResetType(TabSwitchSource.CORE)
                    coreResetReason = "End:$key"
                    TraceSession.coldBootTracker().submitAsync("E:$key")
                }
            } else {
                durations[key] = 0L
            }
            return
        }

        // Elapsed time is end minus start unless the key already has a duration. Example: start
        // 1200 and end 1850 store 650.
        if (!durations.containsKey(key)) {
            durations[key] = uptimeMs - start
        }
        // Removing the key from pendingEnds marks the detailed pair as complete.
        if (detailed) {
            pendingEnds.remove(key)
        }
        // The first feed_total end is kept in AppStartTime for feed_total_v3 and feed_total_sys.
        if (AppStartTime.feedTotalEnd == 0L && "feed_total" == key) {
            AppStartTime.feedTotalEnd = uptimeMs
        }
    }

    fun endTimingNow(key: String, detailed: Boolean) {
        endTiming(SystemClock.uptimeMillis(), key, detailed)
    }

    fun hasStart(key: String): Boolean = startTimes.containsKey(key)

    fun hasDuration(key: String): Boolean = durations.containsKey(key)

    fun isCoreKey(key: String): Boolean =
        enabled && (ColdBootCoreKeys.coreKeys.contains(key) || ColdBootCoreKeys.extraKeys.contains(key))

    /**
     * Each phase may take at most 1000 ms. Example: an app-to-main time of 1200 sets
     * VALID_APP_TO_MAIN and returns false. Missing values pass, and a failure also turns recording
     * off through setResetType.
     */
    fun isValidAppToMain(): Boolean {
        val appToMain = durations["cold_boot_application_to_main"]
        if (appToMain != null && appToMain > 1000L) {
            setResetType(TabSwitchSource.VALID_APP_TO_MAIN)
            return false
        }
        val mainCreateToResume = durations["cold_boot_main_create_to_resume"]
        if (mainCreateToResume != null && mainCreateToResume > 1000L) {
            setResetType(TabSwitchSource.VALID_MAIN_CREATE_TO_RESUME)
            return false
        }
        return true
    }

    /**
     * Sends one first-feed report, either a show-time event or, for an existing user whose check
     * fails, a reset-type event. The timing maps are cleared only after a show-time report or the
     * new-user report.
     */
    fun reportFirstFeed() {
        val allKeys = mutableListOf<String>()
        allKeys.addAll(ColdBootCoreKeys.coreKeys)
        allKeys.addAll(ColdBootCoreKeys.extraKeys)

        // Snapshot taken before the maps are cleared below, so reportEvent can fall back on it.
        for (key in allKeys) {
            durations[key]?.let { cachedDurations[key] = it }
        }

        if (!isNewUserFlag) {
            var reported = false
            // 未记录、存在未结束的核心埋点或校验未通过时，只上报重置原因并直接返回
            run check@{
                if (!isRecording) return@check
                if (enabled) {
                    // With enabled on, any pending core key aborts to the reset event; pending
                    // non-core keys are only submitted as diagnostics.
                    for (key in pendingEnds.keys) {
                        if (isCoreKey(key)) return@check
                        TraceSession.coldBootTracker().submitRunnable("V:$key")
                        TraceSession.coldBootTracker().submitRunnable("Valid")
                    }
                } else if (pendingEnds.isNotEmpty() && !hasColdCache && feedType != 1) {
                    for (key in pendingEnds.keys) {
                        TraceSession.coldBootTracker().submitAsync("V:$key")
                    }
                    setResetType(TabSwitchSource.VALID)
                    return@check
                }

                if (!isValidAppToMain()) return@check
                // A version change returns without sending either event and without clearing the
                // maps. The new version is now stored, so a later call goes on to report.
                if (isVersionChanged()) {
                    return
                }
                TraceSession.coldBootTracker().submitAsync("feed_total")
                if (hasColdCache) {
                    reportEvent("first_feed_show_time_v3_cache")
                } else {
                    reportEvent("first_feed_show_time_v3")
                }
                reported = true
            }

            // The reset event carries reset_type, core_reset_reason and the appended metrics;
            // exceptions are swallowed. Returning here keeps the timing maps.
            if (!reported) {
                try {
                    TraceSession.coldBootTracker().submitAsync("reset_type:$resetType")
                    val eventParams = JSONObject()
                    eventParams.put("reset_type", resetType.type)
                    eventParams.put("core_reset_reason", coreResetReason)
                    appendMetrics(eventParams)
                    AppLogNewUtils.onEventV3("first_feed_reset_type_event", eventParams)
                } catch (ignored: Throwable) {
                    // ignored
                }
                return
            }
        } else {
            // isNewUser picks the v4 event. isVersionChanged is called only to store the current
            // version.
            if (isNewUser) {
                reportEvent("first_feed_show_time_new_user_v4")
            } else {
                reportEvent("first_feed_show_time_new_user")
            }
            isVersionChanged()
        }

        // Passing DEFAULT leaves resetType unchanged and only turns recording off, so marks that
        // arrive after this no longer raise reset diagnostics.
        setResetType(TabSwitchSource.DEFAULT)
        firstLaunchPending = false
        startTimes.clear()
        pendingEnds.clear()
        durations.clear()
    }

    /**
     * Builds the category and metric JSON for eventName, feeds the shared tracker's maps and
     * report tasks, then sends the event.
     */
    fun reportEvent(eventName: String) {
        val newUser = isNewUserFlag
        val categoryParams = JSONObject()
        val metricParams = JSONObject()
        val extraParams = JSONObject()
        val placeHolder = JSONObject()

        try {
            categoryParams.put("app2main5s", 1)
            // A new-user event sent after a completed report, or one with an invalid app-to-main
            // time, omits durations and sets new_user_report_bad_case instead. The validity check
            // can also set the reset type.
            if ("first_feed_show_time_new_user" == eventName && (!firstLaunchPending || !isValidAppToMain())) {
                presetActivityEventCategoryConditions(1, "new_user_report_bad_case")
            } else {
                for ((key, value) in durations) {
                    metricParams.put(key, value)
                }
            }

            // 3 for the v4 new-user event, 1 when isNewUserFlag is set, otherwise 2.
            val userType = when {
                "first_feed_show_time_new_user_v4" == eventName -> 3
                newUser -> 1
                else -> 2
            }
            presetActivityEventCategoryConditions(userType, "is_new_user")

            if (sloganPageDuration > 0) {
                presetActivityEventCategoryConditions(sloganPageDuration, "show_slogan_page_duration")
            }

            appendMetrics(metricParams)
            metricParams.put("has_dex2oat", hasDex2oat)
            if (Build.VERSION.SDK_INT >= 28) {
                metricParams.put("dex_image_size_kb", DexSizeUtils.getDexImageSizeKb(AppContextHolder20.context()))
            }

            nuTriggerScene?.let {
                metricParams.put("nu_trigger_scene", it)
            }

            if (sloganPageDuration > 0) {
                metricParams.put("show_slogan_page_duration", sloganPageDuration)
            }

            metricParams.put("cold_boot_preload_class_count", AppStartTime.preloadClassCount)

            if (liteMode != 0) {
                metricParams.put("lite_mode", liteMode)
            }

            if (hasFeedTotalAbnormal) {
                val detectResult = ColdBootAbnormalDetector.detect(metricParams)
                if (detectResult != null) {
                    metricParams.put("feed_total_abnormal_reason", detectResult.reason)
                    metricParams.put("feed_total_abnormal_sub_reason", detectResult.subReason)
                }
            }

            launchIntent?.let { intent ->
                val launchReason = intent.component?.let {
                    ComponentNames.format(
                        it,
                        TextSpec("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOanZJjLznyOM8GonQYuKCBwqQwjJw==", null)
                    )
                } ?: intent.action ?: "unknown"
                metricParams.put("feed_total_launch_reason", launchReason)
            }

            // On API 33 and later, times are measured from the system's start-request uptime.
            // Example: requested at 100 with main focus at 900 gives 800. Failures are ignored.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    val startRequestedUptimeMs = Process.getStartRequestedUptimeMillis()
                    val appMain = AppStartTime.mainFocusTime - startRequestedUptimeMs
                    val feedTotalSys = AppStartTime.feedTotalEnd - startRequestedUptimeMs
                    metricParams.put("app_start_to_main_focus_sys", appMain)
                    metricParams.put("feed_total_sys", feedTotalSys)
                } catch (ignored: Throwable) {
                    // ignored
                }
            }

            val drawTime = AppStartTime.firstDrawTime
            // A draw time of 0 means no first draw was recorded, so the metric is left out.
            if (drawTime != 0L) {
                val reportDrawTime = drawTime - AppStartTime.firstDrawBase
                metricParams.put("app_start_to_report_first_draw", reportDrawTime)
            }

            // Adds the span from feed begin to feed end to the gap between the two start stamps.
            // Example: begin 100, end 2100, alt start 50 and start 30 give 2020.
            metricParams.put("feed_total_v3", AppStartTime.feedTotalEnd - AppStartTime.feedTotalBegin + (AppStartTime.feedTotalStartAlt - AppStartTime.feedTotalStart))

            extraParams.put("category", categoryParams)
            extraParams.put("metric", metricParams)
            placeHolder.put("placeHolder", "1")
        } catch (e: JSONException) {
            ViewUtils5.reportError(e)
        }

        // Falls back on the snapshot taken in reportFirstFeed when durations has no value for the
        // key.
        val appToMain = durations["app_start_to_main_focus"] ?: cachedDurations["app_start_to_main_focus"]
        appToMain?.let { reportedDurations["app_start_to_main_focus"] = it }

        val feedTotal = durations["feed_total"] ?: cachedDurations["feed_total"]
        feedTotal?.let { reportedDurations["feed_total"] = it }

        // 将线程耗时同步到各上报表后提交上报任务
        val tracker = TraceSession.coldBootTracker()
        // Every thread duration goes into each tracker map; the detail and extra maps are filled
        // only when their flags are on.
        tracker.reportStarted = true
        for ((key, value) in HashMap(tracker.threadNameStarts)) {
            val duration = value.toLong()
            tracker.durations[key] = duration
            tracker.entries[key] = TimingEntry(0L, duration, "null")
            tracker.eventDurations[key] = duration
            tracker.traceDurations[key] = duration
            tracker.monitorDurations[key] = duration
            if (tracker.detailReportEnabled) {
                tracker.detailEventDurations[key] = duration
                tracker.detailTraceDurations[key] = duration
                tracker.detailMonitorDurations[key] = duration
                tracker.detailStageDurations[key] = duration
                tracker.detailTaskDurations[key] = duration
                tracker.detailThreadDurations[key] = duration
                tracker.detailMainDurations[key] = duration
                tracker.detailRenderDurations[key] = duration
                tracker.detailFeedDurations[key] = duration
                tracker.detailSummaryDurations[key] = duration
            }
            if (tracker.extraReportEnabled) {
                tracker.extraDurations[key] = duration
            }
            tracker.uploadDurations[key] = duration
            tracker.snapshotDurations[key] = duration
        }
        // Task counts are written while holding the tracker's lock, with each per-key count stored
        // as "<key>_task_count".
        synchronized(tracker) {
            tracker.entries["main_task_count"] = TimingEntry(0L, tracker.mainTaskCount.toLong(), "null")
            tracker.entries["background_task_count"] = TimingEntry(0L, tracker.backgroundTaskCount.toLong(), "null")
            for ((key, value) in tracker.taskCounts) {
                tracker.entries["${key}_task_count"] = TimingEntry(0L, value.toInt().toLong(), "null")
            }
        }
        for (key in ColdBootCoreKeys.coreKeys) {
            tracker.durations[key]?.let { tracker.coreDurations[key] = it }
        }
        // Either one combined task runs, or the separate report tasks are split across the io and
        // background executors.
        if (tracker.useSingleReportTask.value) {
            ExecutorHolder11.ioExecutor().execute(ObjectTaskRunnable(tracker, 191))
        } else {
            ExecutorHolder11.ioExecutor().execute(EventReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(MonitorReportTask(tracker))
            ExecutorHolder11.backgroundExecutor().execute(TraceReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(StageReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(TaskCountReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(ThreadReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(SummaryReportTask(tracker))
            ExecutorHolder11.ioExecutor().execute(DetailReportTask(tracker))
            ExecutorHolder11.backgroundExecutor().execute(UploadReportTask(tracker))
        }

        EventReporter36.report(eventName, placeHolder, extraParams)
        // The _all copy of the event is sent only for users who are not new.
        if (!newUser) {
            EventReporter36.report("first_feed_show_time_v3_all", placeHolder, extraParams)
        }

        TaskExecutor9.submit(ObjectTaskCallable(metricParams, 41))
    }

    /**
     * Keeps the first non-default reset type and always stops recording. Example: CORE followed by
     * VALID leaves CORE.
     */
    fun setResetType(value: TabSwitchSource) {
        if (resetType == TabSwitchSource.DEFAULT && value != TabSwitchSource.DEFAULT) {
            resetType = value
        }
        isRecording = false
    }
}
