/*
 * Runs first-frame rendering callbacks for the feed player, chosen by type. Types 0 and 1 forward
 * the stored frame info, page info and timestamp to PlayerController.onRenderFirstFrame inside
 * separate trace sections. Type 2 runs onRenderFirstFrame2, which works through the
 * PlayerContext's feedRoot components in a fixed order: first-frame lifecycle, one-time cold-start
 * setup, post-launch task scheduling, source propagation to panels, player binding, view-model
 * frame events and listener fan-out. The stored owner's class must match the type, since each
 * variant casts it.
 */
package Y

import X.AbConfigValues
import X.ActivityUiHelper
import X.AdvanceFlagGate
import X.AppLaunchState
import X.AppStartInfo
import X.AwemePreloader2
import X.BpeaGate
import X.ColdBootDelayHolder2
import X.ColdBootFeatureFlags
import X.ColdBootPrefs2
import X.ColdBootTaskA
import X.ColdBootTaskB
import X.ColdBootTrace
import X.ColdStartState
import X.ComplianceStateHolder
import X.ExceptionFilter
import X.ExecutorHolder
import X.ExecutorHolder11
import X.FeatureFlags127
import X.FeatureFlags7
import X.FeedLaunchTracker
import X.FeedLoader3
import X.FeedPreloader
import X.FeedWarmupTask
import X.FirstFrameInfo
import X.FirstLaunchCounter
import X.HomepageFilter
import X.InboxSkylightCacheSwitch
import X.LoadMoreTimer
import X.MainHandlerProvider3
import X.NujMetricType
import X.OptimizerHelper
import X.PageInfo
import X.PerfEventKey
import X.PhotoCheck
import X.PlayerBinder
import X.PlayerConfigHolder
import X.PlayerContext
import X.PlayerEventBinder
import X.PlayerHolder
import X.PreloadDispatcher
import X.PullStreamConfigHolder
import X.ResetTask
import X.StoryInboxConfigHolder
import X.StrategyApiHolder
import X.StringBuilderUtils
import X.TaskExecutor9
import X.TaskRunner4
import X.TaskScheduler
import X.TimedEventWithKey
import X.TimedNamedEvent
import X.TrackerDispatcher
import X.TraceLogger
import X.ViewPreloader
import X.ViewUtils5

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.BuildConfigAllServiceImpl
import com.ss.android.ugc.aweme.boot.handler.HandlerInterceptor
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.vm.VideoStateViewModel
import com.ss.android.ugc.aweme.journey.events.NujPerformanceTrackerV2
import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService

import android.app.Activity
import android.content.Context
import android.text.TextUtils

/** Merged lambda; [type] selects which variant [run] executes. */
class FirstFrameRunnable : Runnable {
    /**
     * Types 0 and 1 need an owner built with the PlayerController constructor and type 2 needs the
     * PlayerContext one; any other value makes run do nothing.
     */
    val type: Int
    var owner: Any?
    var source: Any?
    var event: Any?
    var timestamp: Long

    /**
     * The fifth Long parameter is accepted and discarded; only timestamp is stored.
     */
    constructor(owner: PlayerContext?, source: FirstFrameInfo?, event: PageInfo?, timestamp: Long, unused: Long, type: Int) {
        this.type = type
        this.owner = owner
        this.source = source
        this.event = event
        this.timestamp = timestamp
    }

    constructor(owner: PlayerController?, source: FirstFrameInfo?, event: PageInfo?, timestamp: Long, unused: Long, type: Int) {
        this.type = type
        this.owner = owner
        this.source = source
        this.event = event
        this.timestamp = timestamp
    }

    override fun run() {
        when (type) {
            0 -> runRenderDelayOpt1(this)
            1 -> runRenderDelayOpt2(this)
            2 -> runRenderFirstFramePost(this)
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    /**
     * There is no try block here, so any throwable from onRenderFirstFrame propagates and the end
     * marker is skipped.
     */
    private fun runRenderDelayOpt1(r: FirstFrameRunnable) {
        val owner1 = r.owner as PlayerController
        val source1 = r.source as FirstFrameInfo?
        val event1 = r.event as PageInfo?
        val timestamp1 = r.timestamp
        TraceLogger.begin("PlayerController@7763.onRenderFirstFrameDelayOpt\$1L")
        owner1.onRenderFirstFrame(source1, event1, timestamp1)
        TraceLogger.end("PlayerController@7763.onRenderFirstFrameDelayOpt\$1L")
    }

    private fun runRenderDelayOpt2(r: FirstFrameRunnable) {
        val owner1 = r.owner as PlayerController
        val source1 = r.source as FirstFrameInfo?
        val event1 = r.event as PageInfo?
        val timestamp1 = r.timestamp
        TraceLogger.begin("PlayerController@7763.onRenderFirstFrameDelayOpt\$2L")
        owner1.onRenderFirstFrame(source1, event1, timestamp1)
        TraceLogger.end("PlayerController@7763.onRenderFirstFrameDelayOpt\$2L")
    }

    private fun runRenderFirstFramePost(r: FirstFrameRunnable) {
        TraceLogger.begin("PlayerListenerDispatcher\$PlayListener@b73f.onRenderFirstFramePost\$renderFirstFrameDelay\$1")
        try {
            r.onRenderFirstFrame2()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("PlayerListenerDispatcher\$PlayListener@b73f.onRenderFirstFramePost\$renderFirstFrameDelay\$1")
    }

    fun onRenderFirstFrame2() {
        val owner = this.owner as PlayerContext
        val source = this.source as FirstFrameInfo?
        val qv = this.event as PageInfo?
        val timestamp = this.timestamp
        // Opens the PLAYER_RENDER_FIRST_DELAY span, which markEnd near the bottom closes, so all
        // the steps in between are timed as one.
        PlayerConfigHolder.sharedInstance.markStart(PerfEventKey.PLAYER_RENDER_FIRST_DELAY)
        val bc = owner.feedRoot.components.lifecycle
        ColdBootTrace.markStep()
        // compareAndSet runs first, so the first caller in the process claims coldBootTriggered
        // even when the flag bit is clear, and only that caller can take the executor path. With
        // coldBootDelayFlags 3 (bit 2 set), the first call goes to the executor. With 1, it calls
        // onFirstFrame inline. Every later call is inline regardless.
        if (ColdBootFeatureFlags.coldBootTriggered.compareAndSet(false, true) && ((ColdBootFeatureFlags.coldBootDelayFlags.value as Number).toInt() and 2) == 2) {
            ExecutorHolder.getExecutor().execute(ExecRunnable(bc, qv, 56))
        } else {
            bc.onFirstFrame(qv)
        }
        val ba = owner.feedRoot.components.pageState
        // Only the homepage_hot page adjusts the activity UI, and only while the page state still
        // holds an activity.
        if (ba.getState().pageName == "homepage_hot") {
            val activity: Activity? = ba.getState().activity
            if (activity != null) {
                ActivityUiHelper.updateForHomepage(activity)
            }
        }
        BuildConfigAllServiceImpl.getInstance().init()
        val ad = owner.feedRoot.components.startup
        // initialized is set at the end of this block, so the cold-start setup runs once per
        // startup component even though first frames repeat.
        if (!ad.initialized) {
            val x = FeedLoader3.getLoader().getRepository()
            x.prefetch()
            // A delay of -1 skips this tracking call.
            if (ColdBootDelayHolder2.getDelay() != -1L) {
                TrackerDispatcher.getInstance().track(OptimizerHelper.memoryLeakThreshold)
            }
            ExecutorHolder11.getIoExecutor().execute(FeedWarmupTask)
            LoadMoreTimer.start()
            // A count of zero skips the submitted task.
            if (FirstLaunchCounter.count > 0L) {
                TaskExecutor9.submit(TaskCallable(1))
            }
            val context = ad.getState().getAppContext()
            // The aweme is only looked up when the photo-mode flag is on
            val aweme: Aweme? = if (context != null && ColdBootPrefs2.getBooleanFlag(
                    context,
                    "photomode_cold_boot_event_track_opt_v4110",
                    false
                )
            ) {
                ad.getState().getAweme()
            } else {
                null
            }
            // With no context or the photo-mode flag off, aweme is null, so cold boot is always
            // marked done here. With the flag on, a valid photo aweme skips the mark.
            if (aweme == null || !PhotoCheck.isValid(aweme)) {
                AppStartInfo.getInstance().markColdBootDone()
            }
            (ad.trackerLazy.value as FeedLaunchTracker).onStart()
            ad.initialized = true
            ColdStartState.coldStart = false
            (ad.preloaderLazy.value as FeedPreloader).preloadNext()
        }
        NujPerformanceTrackerV2.track(NujMetricType.NUJ2FEED_DURATION, true)
        AppLaunchState.record(System.currentTimeMillis(), source?.sourceId)
        val bx = owner.feedRoot.components.sessionHolder
        var sourceId: String? = null
        if (source != null) {
            sourceId = source.sourceId
        }
        bx.bind(sourceId)
        val tracker = bx.tracker
        if (source != null) {
            source.sourceId
        }
        // A new user in the enabled flow gets ColdBootTaskA after 15000 ms in strict compliance
        // mode, or after 5000 ms otherwise. Failing that, a configured delay other than -1 posts
        // ColdBootTaskB after that many milliseconds, for example 3000 ms when getDelay returns
        // 3000. With neither, scheduleAll is called at once without a post.
        if (FeatureFlags127.isNewUserFlowEnabled() && StrategyApiHolder.getStrategyApi().isNewUser) {
            ViewUtils5.postDelayed(if (ComplianceStateHolder.isStrictMode()) 15000L else 5000L, MainHandlerProvider3.getMainHandler(),
                ColdBootTaskA
            )
        } else if (AbConfigValues.getDelay() != -1L) {
            val ac = MainHandlerProvider3.getMainHandler()
            val bt = ColdBootTaskB
            ViewUtils5.postDelayed(AbConfigValues.getDelay(), ac, bt)
        } else {
            TaskScheduler.scheduleAll()
        }
        ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), FeedRunnable(source, 129))
        TaskRunner4.recordEvent("fist_feed_show")
        val s1 = owner.feedRoot.components.session2
        if (s1.logEnabled) {
            s1.logger.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("onRenderFirstFrame() called with: sourceId = [")
                        .append(source?.sourceId).append(']')
                )
            )
        }
        val bd = owner.feedRoot.components.pageContext
        var sourceId2: String? = null
        if (source != null) {
            sourceId2 = source.sourceId
        }
        // The panel and the child listener are both optional, and each receives the same sourceId.
        val vm: IBaseListFragmentPanel? = bd.getState().getPanel()
        vm?.onSourceChanged(sourceId2)
        val bv = bd.getState().getChildListener()
        bv?.onSourceChanged(sourceId2)
        val be = owner.feedRoot.components.panelHolder
        val context2: Context? = be.getState().getAppContext()
        val panelHolder = be.playerHolderLazy.value as PlayerHolder
        val uq = panelHolder.playerManager.getPlayer()
        // With no current player, neither binder is touched.
        if (uq != null) {
            val binder = be.binderLazy.value as PlayerBinder
            binder.bind(uq)
            val eb = be.eventBinderLazy.value as PlayerEventBinder
            eb.bindPlayer(uq)
        }
        val vs = be.getState().pageName
        // Preloading is dispatched only when no cached common_feed_item_feed view exists for the
        // context and the page name is not filtered.
        if (!ViewPreloader.isCached(context2, "common_feed_item_feed") && !HomepageFilter.isFilterEnabled(
                vs
            )
        ) {
            PreloadDispatcher.dispatch(1, context2)
        }
        val n9a = owner.feedRoot.components.videoState
        val aweme = n9a.getState().getAweme()
        var sourceId3: String? = null
        if (source != null) {
            sourceId3 = source.sourceId
        }
        // TextUtils.equals treats two nulls as equal, so the explicit sourceId3 != null check
        // keeps a null source from matching an aweme whose aid is null. The firstFrame event is
        // posted only when the rendered source is the aweme currently held in video state.
        if (PullStreamConfigHolder.isPrePullActive() && aweme != null && TextUtils.equals(
                sourceId3,
                aweme.getAid()
            ) && sourceId3 != null
        ) {
            if (n9a.viewModel != null && AwemePreloader2.isPreloadable(aweme)) {
                val model: VideoStateViewModel? = n9a.viewModel
                if (model != null) {
                    val data = model.firstFrameEvents()
                    if (data != null) {
                        data.postValue(TimedNamedEvent(sourceId3, "firstFrame", timestamp))
                    }
                }
            }
        }
        // Any one of the three switches enables the keyed frame event. It uses the same
        // source-matching rule as above but without the pre-pull or preload checks.
        if (AdvanceFlagGate.isEnabled() || StoryInboxConfigHolder.getConfig().enableAdvance || InboxSkylightCacheSwitch.isInboxDiskCacheEnabled()) {
            if (aweme != null && TextUtils.equals(sourceId3, aweme.getAid()) && sourceId3 != null) {
                val model: VideoStateViewModel? = n9a.viewModel
                if (model != null) {
                    val data2 = model.frameData
                    if (data2 != null) {
                        data2.postValue(TimedEventWithKey(sourceId3, timestamp))
                    }
                }
            }
        }
        // Every registered feedRoot listener gets the same source, page info and timestamp, and
        // only after all the internal steps above have run.
        for (nam in owner.feedRoot.listeners) {
            nam.onRenderFirstFrame(source, qv, timestamp)
        }
        // The early return below comes after this line, so the span is closed on every normal
        // exit.
        PlayerConfigHolder.sharedInstance.markEnd(PerfEventKey.PLAYER_RENDER_FIRST_DELAY)
        val service = MainLooperOptService.getInstance(null as Context?)
        service?.resetHooks()
        ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), ResetTask)
        if (FeatureFlags7.isEnabled()) {
            HandlerInterceptor.getInstance().flush()
        }
        // compareAndSet lets only one caller clear the pending flag, so later first frames skip
        // this block. If no handler exists yet, init is called and BpeaRunnable is not posted on
        // this pass.
        if (BpeaGate.pending.compareAndSet(true, false)) {
            val handler: BPEAHandler? = BpeaGate.bpeaHandler
            if (handler == null) {
                BpeaGate.init()
                return
            }
            ViewUtils5.postRunnable(handler, BpeaRunnable(84))
        }
    }
}
