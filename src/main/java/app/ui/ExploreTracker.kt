/*
 * Collects explore-page analytics as process-wide state in a single object. startSession records
 * how the page was entered, and later tab, slide and refresh reports reuse those values or consume
 * one-shot pending fields. Most reports are wrapped in runnables and passed to runAfterIdle, which
 * runs them inline or defers them to main-looper idle time depending on flags. The dedup
 * collections last for the object's lifetime, and per-topic coroutine jobs sit in pendingJobs so a
 * later selection can cancel them.
 */
package app.ui

import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.explore.data.ExploreStage
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import runnables.MergedTrackerRunnable

object ExploreTracker {
    val monitorLazy = LazyFactory2.create(MonitorFactory())
    val refreshParamsLazy = LazyFactory2.create(ExploreRefreshParamsFactory())

    /**
     * Captured when the object is first initialised; startSession measures its duration from this
     * value.
     */
    var enterMethodTimeMs: Long = SystemClock.elapsedRealtime()

    val pageFeedIds: MutableMap<String, MutableSet<String>> = mutableMapOf()
    val trackedKeys: MutableSet<String> = mutableSetOf()

    val loadedTopicIds = mutableListOf<Long>()
    val shownTopicIds = mutableListOf<Long>()

    val pendingJobs = mutableMapOf<Long, Job2>()

    var trackingEnabled: Boolean = true

    @Volatile
    var isForeground: Boolean = true

    var lastEnterFrom = ""
    var lastEnterMethod = ""

    var isFirstEnter = true

    var pendingEnterFrom: String? = null
    var pendingMethod: String? = null
    var pendingTopicId: Long? = null
    var pendingTabName: String? = null
    var pendingSource: String? = null
    var pendingSourceExtra: String? = null
    var lastSessionId: String? = null

    /**
     * Produces a JSON object from each page to its feed ids joined by comma and space, e.g.
     * {"feed":"a, b"}; pages keep insertion order because pageFeedIds is a linked map.
     */
    fun pageFeedIdsJson(): String {
        val map = LinkedHashMap<String, String>()
        for (page in pageFeedIds.keys) {
            map[page] = pageFeedIds[page]?.joinToString() ?: ""
        }
        return GsonProtectorUtils.toJson(GsonHolder.get(), map)
    }

    fun markStageStart() {
        EnterTabTimer.stageStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Reports the time since the refresh params timestamp, then zeroes it so repeated calls report
     * nothing until a new timestamp is stored; e.g. timestamp 1000 and now 1350 give 350 ms.
     */
    fun reportAndResetStage(isAsync: Boolean) {
        refreshParamsLazy.value.let {
            if (it.timestamp != 0L) {
                val fromStage = it.fromPage
                val duration = (SystemClock.elapsedRealtime() - it.timestamp)
                ExploreEventReporter.report(
                    ExploreOptimizeFeedEvent(0, 0, duration, 0L, fromStage, isAsync)
                )
                it.timestamp = 0L
            }
        }
    }

    /**
     * Does nothing unless the phases flag is on. New entries overwrite earlier durations of the
     * same type, a duplicate type within the list keeps its last duration, and a null list adds
     * nothing.
     */
    fun putStageDurations(stage: List<ExploreStage>?) {
        if (ExploreFirstLoadTimingPhasesReportFlag.enabled) {
            EnterTabTimer.stageDurations.let { map ->
                map.putAll(stage?.associate { it.type to it.duration }.orEmpty())
            }
        }
    }

    fun startSession(
        enterMethod: String,
        enterFrom: String,
        isTopTabEntrance: Boolean = EnableChecker.isEnabled(),
        fromStage: String? = null,
    ) {
        lastEnterFrom = enterFrom
        lastEnterMethod = enterMethod
        val duration = SystemClock.elapsedRealtime() - enterMethodTimeMs
        ExploreFeatureFlagHolder.instance.reset()
        // The session id is sent only while isFirstEnter is still true; the flag is cleared after
        // the report, so later sessions send an empty id.
        val isFirstEnterMethod = isFirstEnter
        val event = PageEvent(
            enterMethod = enterMethod,
            enterFrom = enterFrom,
            isFirstEnterMethod = isFirstEnterMethod,
            duration = duration,
            isTopTabEntrance = isTopTabEntrance,
            fromStage = fromStage.orEmpty(),
            toStage = "homepage_explore",
            exploreSessionId = if (isFirstEnterMethod) lastSessionId.orEmpty() else ""
        )
        Explore0VVTrackerMonitor.start(enterMethod)
        ExploreEventReporter.report(event)
        ExploreTracker.isFirstEnter = false
    }

    fun runAfterIdle(runnable: Runnable) {
        val fixFlag = FlagHolder472.isEnabled()
        // With the fix flag off and either async-report setting disabled, the runnable runs
        // synchronously on the caller's thread.
        if (!fixFlag && (!ExploreFluencyConfigs.getConfig().mobAsyncReport || !ExploreFluencyConfigs.isAsyncReportEnabled())) {
            runnable.run()
            return
        }
        val queue = Looper.getMainLooper().queue
        // Returning false removes the handler after one run, so each runnable fires once on the
        // main thread when the queue next goes idle.
        val idleHandler = MessageQueue.IdleHandler { runnable.run(); false }
        if (FeatureFlags7.isIdleWrapEnabled()) {
            queue.addIdleHandler(IdleHandlerWrapper(idleHandler))
        } else {
            queue.addIdleHandler(idleHandler)
        }
    }

    fun resolveType(categoryType: String?, categoryId: String?): String? {
        return if (categoryType == "0") "all" else categoryId
    }

    fun addFeedItem(pageFrom: String, feedId: String) {
        if (!pageFeedIds.containsKey(pageFrom)) {
            pageFeedIds[pageFrom] = mutableSetOf()
        }
        pageFeedIds[pageFrom]?.add(feedId)
    }

    fun reportRefreshEnd(enterFrom: String, isSync: Boolean, isTopTabEntrance: Boolean) {
        // A zero start time means no refresh is being timed, so nothing is reported; afterwards
        // the start time and durations are reset so each timed refresh is reported once.
        if (EnterTabTimer.refreshStartTime != 0L) {
            val stageDurations = EnterTabTimer.stageDurations
            // The durations are copied because the shared map is cleared right after the report.
            EnterTabEvent(
                "refresh",
                false,
                SystemClock.elapsedRealtime() - EnterTabTimer.refreshStartTime,
                isSync,
                LinkedHashMap(stageDurations),
                enterFrom,
                isTopTabEntrance,
            ).let {
                ExploreEventReporter.report(it)
                EnterTabTimer.refreshStartTime = 0L
                stageDurations.clear()
            }
        }
    }

    fun reportVideoShow(videoNum: Int, awemeTypes: List<Int>, loadedOrder: List<Int>) {
        // loaded_order is sent as comma-joined indices in braces, e.g. {2,0} with
        // first_loaded_index 2, or -1 for an empty list; empty_num is 4 minus videoNum, so 3
        // videos give 1.
        ParamsBuilder()
            .putSanitized("enter_from", "homepage_explore")
            .putSanitized("loaded_order", "{${loadedOrder.joinToString(",")}}")
            .putInt(if (loadedOrder.isNotEmpty()) loadedOrder.first() else -1, "first_loaded_index")
            .putInt(videoNum, "video_num")
            .putInt(4 - videoNum, "empty_num")
            .putSanitized("aweme_type", "{${awemeTypes.joinToString(",")}}")
            .let {
                EventTracker43.trackEventAll("video_show_cnt", it.params)
            }

    }

    fun onTabEntered(position: Int, topicId: Long?, categoryType: String?, categoryId: String?) {
        // A non-null topic id is reported once, then recorded in loadedTopicIds; a null id is
        // never recorded, so it reports on every entry unless the category is the tab-button type.
        if (!loadedTopicIds.contains(topicId) && !(categoryType == TabType3.TAB_BUTTON.type && topicId == null)) {
            runAfterIdle(TabEnterRunnable(position, topicId, categoryType, categoryId))
            topicId?.let {
                loadedTopicIds.add(topicId)
            }
        }
    }

    fun runEnterEvent(topicId: Long?, resType: String, tabName: String, source: String) {
        this.runAfterIdle(MergedTrackerRunnable(topicId, resType, source, tabName, 1))
    }

    fun reportTabSlide(topicId: Long?, preTabType: String, tabName: String, preTabId: String) {
        // Deduplicates by tab name and topic id, e.g. "Food-42" or "Food-null", so each pair is
        // reported once; this object never removes keys.
        val key = "${tabName}-${topicId}"
        val trackedKeysLocal = trackedKeys
        if (!trackedKeysLocal.contains(key)) {
            // An empty previous tab type falls back to the enter-from value stored by
            // startSession.
            val preEnterFromValue = if (preTabType.isNotEmpty()) preTabType else lastEnterFrom
            ParamsBuilder()
                .putSanitized("enter_from", "homepage_explore")
                .putSanitized("pre_enter_from", preEnterFromValue)
                .putSanitized("pre_enter_method", lastEnterMethod)
                .putInt(if (EnableChecker.isEnabled()) 1 else 0, "is_top_tab")
                .putSanitized("explore_session_id", ExploreSession.currentSessionId())
                .also {
                    ExploreFeedServiceDelegate.service.attachTopicParams(it, "homepage_explore", topicId, preTabId, tabName)
                }
                .let {
                    EventTracker43.trackEventAll("explore_tab_slide", it.params)
                }
            trackedKeysLocal.add(key)
        }
    }


    fun reportEnterMethod(isRefresh: Boolean, toStage: String, position: Int, enterMethod: String, newTopicId: Long?) {
        if (newTopicId != null && newTopicId != 0L) {
            ExploreCustomFeedColdBootManager.monitors[newTopicId]?.enterMethod(enterMethod)
        }
        // The pending fields are read and cleared, so each staged value feeds at most one report;
        // pendingTopicId and pendingTabName are cleared without being reported.
        val preTabType = pendingEnterFrom.also { pendingEnterFrom = null }
        val preTabId = pendingMethod.also { pendingMethod = null }
        pendingTopicId = null
        pendingTabName = null
        val tabType = pendingSource.also { pendingSource = null }
        val tabId = pendingSourceExtra.also { pendingSourceExtra = null }

        // Both a null and a zero topic id count as a new tab.
        val isNewTab = (newTopicId == 0L || newTopicId == null)

        runAfterIdle(MethodEventRunnable(position, enterMethod, isRefresh, preTabType, preTabId, tabType, tabId, isNewTab, newTopicId, toStage))
    }

    fun reportPageLoad(position: Int, itemCount: Long, newTopicId: Long?, newTabType: String?, newTabId: String?, newTabName: String?) {
        this.runAfterIdle(PageLoadRunnable(position, itemCount, newTopicId, newTabType, newTabId, newTabName))
    }

    fun reportTopicSelect(
        isSelected: Boolean?,
        preTabPos: Int?,
        tabPos: Int?,
        cacheFeedCount: Int?,
        topicId: Long?,
        topicName: String?,
        topicType: String?,
        preTabId: String?,
        preTabType: String?,
        sourceType: String
    ) {
        this.runAfterIdle(TopicSelectRunnable(isSelected, cacheFeedCount, tabPos, preTabPos, topicId, topicName, preTabId, sourceType, topicType, preTabType))

        // PIN sources restart a job per topic, other sources cancel it
        if (sourceType == TopicType2.PIN.value) {
            // A PIN selection cancels any earlier job for the topic before storing a new one, so
            // at most one stage job per topic is tracked here; other sources cancel and drop it,
            // and a null topic id matches nothing.
            topicId?.let {
                pendingJobs[it]?.cancel(null)
                pendingJobs[it] = CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(ExploreDispatchers.dispatcher),
                    null, null,
                    TopicStageContinuation(it, topicName, topicType, preTabId, isSelected, preTabType, preTabPos, cacheFeedCount, tabPos, null),
                    3)
            }
        } else {
            pendingJobs[topicId]?.cancel(null)
            pendingJobs.remove(topicId)
        }
    }
}
