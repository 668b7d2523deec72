/*
 * Measures how long a UI scene stays active and passes that timing to several monitors. Callers
 * either bind a scrolling or paging view, whose listeners then drive the tracker, or call start
 * and stop directly. beginTracking and stop form a pair guarded by the tracking flag, so a
 * repeated begin or stop does nothing. Values from addParam and putParam go into the duration
 * tracker, which stop fills with the measured time and reports two seconds later on the main
 * handler. For homepage_hot, stop also updates the shared per-session counters in VvStats and may
 * start preloads, reports and listener callbacks.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import kotlin.text.u
import Y.ARunnableS105S0100000_20
import Y.ARunnableS89S0100000_4

class FeedPageTracker(val scene: String) : CountReporter {
    /**
     * True between beginTracking and stop; both methods check it first.
     */
    var tracking = false
    /**
     * Uptime in milliseconds when tracking began; stop subtracts it from the current uptime and
     * then resets it to 0.
     */
    var startTime = 0L
    var listener: LifecycleListener? = null
    var secondaryListener: LifecycleListener? = null
    @Volatile var resumed = false
    val observer: ChatLoadStateObserver
    val tracker: SceneDurationTracker

    init {
        // Observation is enabled for listed scenes, the two dsp launch scenes and core_scene, when
        // forced by settings, or when the u.LJJIII call with nuj_ returns true.
        val perfEnabled = MonitoredScenes.contains(scene) || scene == "dsp_sub_player_launch" || scene == "dsp_launch" ||
            ScenePerfSettings.forceEnable.value ||
            u.LJJIII(scene, "nuj_", false) || scene == "core_scene"
        observer = ChatLoadStateObserver(scene, perfEnabled)
        tracker = SceneDurationTracker(scene)
        observer.setStartCallback(ObserverStartCallback(this@FeedPageTracker))
        observer.setFinishCallback(ObserverFinishCallback(this@FeedPageTracker))
        // The frame callback is attached only when this setting is on and the observer has a frame
        // monitor.
        if (ObserverSettings.frameCallbackEnabled.value) {
            val cb = FrameStatsCallback(this@FeedPageTracker)
            observer.frameMonitor?.let { it.callback = cb }
        }
    }

    /**
     * Property initializers below the init block run after it, in declaration order.
     */
    val lazyHelper = LazyFactory2.createLazy(TrackerLazyInit(this@FeedPageTracker))
    val helper = TrackerDelegate(this@FeedPageTracker)

    override fun addParam(key: String, value: String): CountReporter {
        tracker.extraParams[key] = value
        return this
    }

    override fun bindRecyclerView(view: RecyclerView?) {
        // Every scene except user_profile becomes the current scene; the scroll listener is still
        // added whenever the view is not null.
        if (!TextUtils.equals(scene, "user_profile")) {
            CurrentScene.name = scene
        }
        view?.addOnScrollListener(RecyclerScrollListener(this@FeedPageTracker))
    }

    override fun scheduleDelayed(delayMs: Long) {
        MainThreadExecutor2.postDelayed(delayMs, ARunnableS105S0100000_20(this@FeedPageTracker, 52))
    }

    override fun attachSecondaryListener(listener: ExternalLifecycleListener?): CountReporter {
        secondaryListener = listener
        return this
    }

    override fun bindVerticalViewPager(
        pager: VerticalViewPager?,
        primaryAction: Function0<*>?,
        secondaryAction: Function0<*>?,
        finishAction: Function0<*>?
    ) {
        CurrentScene.name = scene
        pager?.addOnPageChangeListener(
            VerticalPageListener(finishAction, secondaryAction, pager, primaryAction, this@FeedPageTracker)
        )
    }

    override fun scheduleEnd() {
        // Tracking is started first if needed, so the delayed task always follows a begun session.
        if (!tracking) {
            beginTracking()
        }
        MainThreadExecutor2.postDelayed(
            IDLE_THRESHOLD_MS,
            ARunnableS105S0100000_20(this@FeedPageTracker, 53)
        )
    }

    override fun bindFeedPager(pager: VerticalViewPager?) {
        // When pager tracking is off, nothing is bound and the current scene name is left
        // unchanged.
        if (!PagerTrackSettings.enabled.value) {
            return
        }
        CurrentScene.name = scene
        pager?.addOnPageChangeListener(FeedPageChangeListener(this@FeedPageTracker))
    }

    override fun detachListener() {
        listener = null
    }

    override fun bindViewPager(pager: ViewPager?) {
        CurrentScene.name = scene
        pager?.addOnPageChangeListener(ViewPagerPageListener(this@FeedPageTracker))
    }

    override fun attachListener(listener: LifecycleListener?): CountReporter {
        this.listener = listener
        return this
    }

    override fun putParam(value: Any?, key: String): CountReporter {
        // Only String values are stored; any other type, including null, is dropped and the chain
        // continues.
        if (value is String) {
            tracker.extraParams[key] = value
        }
        return this
    }

    override fun bindScrollHost(host: PageScrollHost?) {
        CurrentScene.name = scene
        host?.addScrollListener(HostScrollListener(this@FeedPageTracker))
    }

    fun beginTracking() {
        if (tracking) return
        tracking = true
        startTime = SystemClock.uptimeMillis()
        observer.start()
        tracker.startWallTime = System.currentTimeMillis()
        // Cancels a report still pending from a previous stop, so a new begin within two seconds
        // of a stop means that stop is never reported.
        MainHandlerHolder.instance.handler.removeCallbacks(tracker.reportRunnable)
        if (PerfMonitorSwitch.enabled) {
            // Worker tasks are posted only when the monitor switch is on and monitoring is either
            // forced or active in the observer.
            if (PerfMonitorConfig.isForced() || observer.isMonitoring()) {
                HandlerUtils.post(WorkerHandlers.getHandler(), ARunnableS105S0100000_20(this@FeedPageTracker, 49))
            }
        }
        if (SceneStatsRegistry.contains(scene)) {
            SceneStats.get(scene).begin()
        }
        listener?.onStart(scene)
        secondaryListener?.onStart(scene)
        if (LaunchMonitorConfig.isEnabled()) {
            // The launch monitor is initialised on the first begin that finds it uninitialised,
            // with four scene matchers.
            if (!SceneLaunchMonitor.initialized) {
                SceneLaunchMonitor.init(FeedSceneMatcher(), ColdLaunchMatcher(), HotLaunchMatcher(), SystemLaunchMatcher())
            }
            SceneLaunchMonitor.onSceneStart(scene)
        }
    }

    override fun start() {
        // Unlike a bare beginTracking, start also runs cold boot setup and registers the scene id.
        ColdBootInitializer.initialize()
        SearchIdRegistry.addId(scene)
        beginTracking()

        if (scene == HOMEPAGE_HOT) {
            VvStats.pendingHomepageHot = true
        }

        // Both hot homepage scenes report a hot feed metric; every other scene reports the default
        // start metric.
        if (scene == HOMEPAGE_HOT || scene == REST_HOMEPAGE_HOT) {
            val launchParams = HotLaunchParams()
            val launchType = LaunchTypeHolder()
            LatencyMonitor.report(scene, HotFeedMetric(scene, launchParams, launchType))
        } else {
            LatencyMonitor.report(scene, DefaultStartMetric("metric_type_default", scene))
        }
    }

    override fun stop() {
        // The id is removed before the tracking check, so it is removed even when tracking was
        // never begun.
        SearchIdRegistry.removeId(scene)
        if (!tracking) return
        tracking = false
        val uptimeMillis = SystemClock.uptimeMillis()
        // Example: begun at uptime 10000 and stopped at 13500 gives a duration of 3500 ms.
        tracker.duration = uptimeMillis - startTime
        tracker.endWallTime = System.currentTimeMillis() + 700
        HandlerUtils.postDelayed(2000L, MainHandlerHolder.instance.handler, tracker.reportRunnable)
        observer.stop()
        if (PerfMonitorSwitch.enabled) {
            if (PerfMonitorConfig.isForced() || observer.isMonitoring()) {
                HandlerUtils.post(WorkerHandlers.getHandler(), ARunnableS105S0100000_20(this@FeedPageTracker, 50))
                HandlerUtils.postDelayed(500L, WorkerHandlers.getHandler(), ARunnableS105S0100000_20(this@FeedPageTracker, 51))
            }
        }
        if (SceneStatsRegistry.contains(scene)) {
            SceneStats.get(scene).active = false
        }
        listener?.onStop(scene)
        secondaryListener?.onStop(scene)
        // Reset after the listeners run, so startTime is 0 whenever tracking is off.
        startTime = 0L
        if (LaunchMonitorConfig.isEnabled()) {
            SceneLaunchMonitor.onSceneStop(scene)
        }
        if (scene == HOMEPAGE_HOT) {
            val wasPending = VvStats.pendingHomepageHot
            if (FeedVvExperiment.isEnabled()) {
                // Decide whether this session counts as a hit and update the per-session statistics.
                var hit: Boolean
                // The totalCount check guards the division. Example: 3 hits out of 4 gives 0.75,
                // which is a hit when the threshold is 0.5.
                if (FeedVvExperiment.ratioCheckEnabled.value && VvStats.totalCount > 0L &&
                    VvStats.hitCount.toFloat() / VvStats.totalCount > FeedVvExperiment.ratioThreshold.value
                ) {
                    if (FeedVvExperiment.preloadOnRatio.value) {
                        val preloadScene = if (FeedPreloadConfig.useFiveVv()) FeedPreloadScene.FEED_FORYOU_5VV else FeedPreloadScene.FEED_FORYOU
                        BackgroundExecutors.io().execute(ARunnableS89S0100000_4(preloadScene, 146))
                    }
                    hit = true
                } else {
                    hit = false
                }
                // A low-engagement mark also makes the session a hit, even when the ratio check
                // failed.
                if (FeedVvExperiment.flagCheckEnabled.value && VvStats.lowEngagementMarked) {
                    if (FeedVvExperiment.preloadOnFlag.value) {
                        val preloadScene = if (FeedPreloadConfig.useFiveVv()) FeedPreloadScene.FEED_FORYOU_5VV else FeedPreloadScene.FEED_FORYOU
                        BackgroundExecutors.io().execute(ARunnableS89S0100000_4(preloadScene, 147))
                    }
                    hit = true
                }
                // Per-session counters are cleared here, so the next homepage_hot session starts
                // from zero.
                VvStats.pendingHomepageHot = false
                VvStats.lowEngagementMarked = false
                VvStats.totalCount = 0L
                VvStats.hitCount = 0L
                // The count is incremented before use, so the first session sees 1, and the
                // sessions < 5 check counts hits only among the first four sessions.
                val sessions = ++VvStats.sessionCount
                if (hit) {
                    VvStats.hitSessionCount++
                    if (sessions < 5) {
                        VvStats.earlyHitSessionCount++
                    }
                    // The streak grows only when the previous session also hit. Example: miss,
                    // hit, hit, hit gives streak values 0, 0, 1, 2.
                    if (VvStats.lastSessionHit) {
                        VvStats.consecutiveHitCount++
                    }
                    VvStats.lastSessionHit = true
                } else {
                    VvStats.consecutiveHitCount = 0
                    VvStats.lastSessionHit = false
                }
                // This check is latched by earlyThresholdReached, so the early-hit report is sent
                // at most once.
                if (!VvStats.earlyThresholdReached && VvStats.earlyHitSessionCount >= FeedVvExperiment.earlyHitThreshold.value) {
                    VvStats.earlyThresholdReached = true
                    if (FeedVvExperiment.reportEnabled.value) {
                        BackgroundExecutors.io().execute(EarlyHitReportTask.INSTANCE)
                    }
                }
                // When the streak reaches its threshold, listeners get that call instead of
                // onSessionHit, so each stop gives at most one of the two.
                if (VvStats.consecutiveHitCount >= FeedVvExperiment.consecutiveHitThreshold.value) {
                    if (FeedVvExperiment.reportEnabled.value) {
                        BackgroundExecutors.io().execute(ConsecutiveHitReportTask.INSTANCE)
                    }
                    for (statsListener in VvStats.listeners) {
                        statsListener.onConsecutiveThresholdReached()
                    }
                } else if (hit) {
                    for (statsListener in VvStats.listeners) {
                        statsListener.onSessionHit()
                    }
                }
                val ratio = FloatHolder()
                val totalSessions = VvStats.sessionCount
                if (totalSessions > 0) {
                    ratio.element = VvStats.hitSessionCount.toFloat() / totalSessions
                }
                // Fires only when the session hit ratio crosses the threshold in either direction
                // since the last stop. Example with threshold 0.5: going from 0.4 to 0.6 fires,
                // going from 0.6 to 0.7 does not.
                if (ratio.element > FeedVvExperiment.hitRateThreshold() && VvStats.lastHitRatio <= FeedVvExperiment.hitRateThreshold() ||
                    ratio.element <= FeedVvExperiment.hitRateThreshold() && VvStats.lastHitRatio > FeedVvExperiment.hitRateThreshold()
                ) {
                    BackgroundExecutors.io().execute(ARunnableS105S0100000_20(ratio, 322))
                    // The crossing report task runs only on the first crossing, because the flag
                    // is never cleared here.
                    if (!VvStats.ratioChangeReported) {
                        BackgroundExecutors.io().execute(RatioChangeReportTask.INSTANCE)
                        VvStats.ratioChangeReported = true
                    }
                }
                // Stored on every homepage_hot stop so the next stop can detect a crossing.
                VvStats.lastHitRatio = ratio.element
            }
        }
        LatencyMonitor.report(scene, DefaultStopMetric("metric_type_default", scene))
    }

    companion object {
        private const val HOMEPAGE_HOT = "homepage_hot"
        private const val REST_HOMEPAGE_HOT = "rest_homepage_hot"
        private const val IDLE_THRESHOLD_MS = 5000L
    }
}
