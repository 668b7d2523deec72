/*
 * Runnable that carries a player object, a first-frame record and three longs (position, duration,
 * timestamp), and uses its integer tag to pick one first-frame action. Tags 0, 2 and 3 pass the
 * values straight to a PlayerController between trace markers. Tags 1 and 4 do their work inside a
 * try/catch that rethrows any error ExceptionFilter does not mark ignorable. The tag-4 path,
 * handleFirstFramePost, reads the current item from the player context, records history and
 * reports, flips several process-wide one-shot flags, and runs another runnable synchronously. The
 * public constructors fill the untyped owner and item slots in the order each tag's method casts
 * them.
 */
package Y

import app.ui.AbTestState
import app.ui.ExceptionFilter
import app.ui.FeedParam2
import app.ui.FeedTask
import app.ui.FeedEventPosterKt
import app.ui.FirstFrameInfo
import app.ui.PlayerContext3
import app.ui.PlayerConfigHolder
import app.ui.PerfEventKey
import app.ui.PlayerLog
import app.ui.PlaybackStats
import app.ui.PlaybackHistoryManager
import app.ui.PlaybackCloseStrategyCenterHolder
import app.ui.PlayConstants
import app.ui.PlayerFactory
import app.ui.PlayerGlobalFlags
import app.ui.PlayerFlagProvider
import app.ui.PlayerReadyGate
import app.ui.PlayerPanelRefs
import app.ui.PlayerProgressTracker
import app.ui.PlayerStatsRecorder
import app.ui.PlayerTimeTracker
import app.ui.PlayerEventRecorder
import app.ui.PlayerEventType
import app.ui.ListenerRegistry11
import app.ui.ListenerHolderA
import app.ui.ListenerHolderB
import app.ui.ListenerHolderC
import app.ui.ListenerHolderD
import app.ui.ListenerHolderE
import app.ui.ListenerHolderF
import app.ui.ListenerHolderG
import app.ui.StringBuilderUtils
import app.ui.SamplerRegistry
import app.ui.SettingsManager2
import app.ui.SettingsReader
import app.ui.ExperimentKey
import app.ui.AppContext
import app.ui.LazyConfigHolder3
import app.ui.AssemThreadPoolManager
import app.ui.ExecutorHolder11
import app.ui.WarmupTask
import app.ui.AdLogReporter
import app.ui.AdDiagnosticsHolder
import app.ui.AwemeEventLogger
import app.ui.AwemeFilter5
import app.ui.AwemeTypeChecker
import app.ui.AwemeTypeChecker3
import app.ui.CommonEventNotifier
import app.ui.DeferredTaskRunner
import app.ui.EventBus2
import app.ui.MainHandlerProvider3
import app.ui.MobParamsHolder
import app.ui.MediaboxCoverColdStartInit
import app.ui.CaptionPrefetchColdStartInit
import app.ui.ResourceReleaser
import app.ui.TraceLogger
import app.ui.VideoIdHolder
import app.ui.ViewUtils5
import app.ui.FeedRecommendChecks

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.vm.VideoStateViewModel
import com.ss.android.ugc.aweme.specact.api.ISpecActService

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS530S0100000_3

/**
 * The primary constructor stores untyped owner and item slots that each tag casts differently, so
 * callers go through the typed secondary constructors; only typeTag is immutable.
 */
class ARunnableS0S0200300_10 private constructor(
    @JvmField var owner: Any?,
    @JvmField var item: Any?,
    @JvmField var position: Long,
    @JvmField var duration: Long,
    @JvmField var timestamp: Long,
    @JvmField val typeTag: Int,
) : Runnable {

    /**
     * Each static method handles one tag value and is reached only through run().
     */
    companion object {
        /**
         * Tag 0 calls onRenderFirstFrame3 rather than dispatchPlayProgress, with no exception
         * filtering, so any failure reaches the caller.
         */
        @JvmStatic
        fun runRenderFirstFramePostOpt(task: ARunnableS0S0200300_10) {
            val controller = task.owner as PlayerController
            val frame = task.item as FirstFrameInfo
            val pos = task.position
            val dur = task.duration
            val ts = task.timestamp
            TraceLogger.begin("PlayerController@7763.onRenderFirstFramePostOpt\$1L")
            controller.onRenderFirstFrame3(frame, pos, dur, ts)
            TraceLogger.end("PlayerController@7763.onRenderFirstFramePostOpt\$1L")
        }

        /**
         * Tag 1 reads the slots the other way round from tags 0, 2 and 3: item is the controller
         * and owner is the frame.
         */
        @JvmStatic
        fun runRenderFirstFrameSafe(task: ARunnableS0S0200300_10) {
            TraceLogger.begin("PlayerController@7763.onRenderFirstFrame\$1L\$3")
            try {
                (task.item as PlayerController).dispatchPlayProgress(task.owner as FirstFrameInfo, task.position, task.duration, task.timestamp)
            } catch (e: Throwable) {
                // Ignorable errors are swallowed so the end marker below still runs; any other
                // error propagates before the end marker is reached.
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("PlayerController@7763.onRenderFirstFrame\$1L\$3")
        }

        /**
         * Tags 2 and 3 make the same dispatchPlayProgress call and differ only in their trace
         * labels; neither catches exceptions.
         */
        @JvmStatic
        fun runRenderFirstFrameDirect(task: ARunnableS0S0200300_10) {
            val controller = task.owner as PlayerController
            val frame = task.item as FirstFrameInfo
            val pos = task.position
            val dur = task.duration
            val ts = task.timestamp
            TraceLogger.begin("PlayerController@7763.onRenderFirstFrame\$1L\$2L")
            controller.dispatchPlayProgress(frame, pos, dur, ts)
            TraceLogger.end("PlayerController@7763.onRenderFirstFrame\$1L\$2L")
        }

        @JvmStatic
        fun runRenderFirstFrameTrailing(task: ARunnableS0S0200300_10) {
            val controller = task.owner as PlayerController
            val frame = task.item as FirstFrameInfo
            val pos = task.position
            val dur = task.duration
            val ts = task.timestamp
            TraceLogger.begin("PlayerController@7763.onRenderFirstFrame\$1L\$3L")
            controller.dispatchPlayProgress(frame, pos, dur, ts)
            TraceLogger.end("PlayerController@7763.onRenderFirstFrame\$1L\$3L")
        }

        /**
         * Tag 4 wraps the whole first-frame bookkeeping, so an ignorable failure partway through
         * leaves the later steps of handleFirstFramePost undone.
         */
        @JvmStatic
        fun runFirstFramePostTask(task: ARunnableS0S0200300_10) {
            TraceLogger.begin("PlayerListenerDispatcher\$PlayListener@b73f.onRenderFirstFrame\$renderFirstFramePostRunnable\$1")
            try {
                task.handleFirstFramePost()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("PlayerListenerDispatcher\$PlayListener@b73f.onRenderFirstFrame\$renderFirstFramePostRunnable\$1")
        }
    }

    /**
     * Expects owner to be a PlayerContext3 and item a FirstFrameInfo, as set by the PlayerContext3
     * constructor.
     */
    fun handleFirstFramePost() {
        val playerContext = owner as PlayerContext3
        val frame = item as FirstFrameInfo
        val pos = position
        val dur = duration
        val ts = timestamp
        // Start time for the system_launch sample recorded at the end of this method.
        val startMillis = System.currentTimeMillis()
        // Opens the render-first perf span closed by markEnd further down; the early return for
        // unsupported items skips that markEnd.
        PlayerConfigHolder.sharedInstance.markStart(PerfEventKey.PLAYER_RENDER_FIRST)
        AwemeEventLogger.logEvent(frame.sourceId, PlayerEventType.O_R_F_FRAME)
        val aweme = playerContext.ctx.features.page.currentAweme()
        val settings = playerContext.ctx.features.settings
        // Only in AB mode 2 is the frame timestamp stored and a report sent.
        if (AbTestState.mode == 2) {
            AbTestState.lastTimestamp = ts
            AbTestState.report()
        }
        MobParamsHolder.refresh()
        val sourceId = frame.sourceId
        // Converts the zero-based feed position to one-based, so feedPosition 0 is logged as entry
        // 1.
        val index = settings.feedPosition + 1
        val provider = settings.mobInfo().provider()
        AdLogReporter.logEntry(index, aweme, provider?.param, sourceId)
        val managerHolder = playerContext.ctx.features.managerHolder

        // History uses the frame's id when it matches the current item's id and the item's id
        // otherwise; with frame id "a" and current id "b", "b" is added.
        if (frame.sourceId != null && frame.sourceId == AwemeFilter5.idOf(aweme)) {
            val keva: Keva = PlaybackHistoryManager.historyRepo
            val sourceId1 = frame.sourceId
            PlaybackHistoryManager.addHistory(managerHolder.currentManager().playerManager, sourceId1)
        } else {
            val keva: Keva = PlaybackHistoryManager.historyRepo
            val awemeId = AwemeFilter5.idOf(aweme)
            PlaybackHistoryManager.addHistory(managerHolder.currentManager().playerManager, awemeId)
        }

        PlaybackStats.reset()
        // Only walks the registered items; nothing is done with them.
        for (listener in ListenerRegistry11.instance.items as ArrayList<*>) {
        }
        val features = playerContext.ctx.features
        // Clears the pending-refresh flag now that a frame has been shown.
        features.settings.pendingRefresh = false
        val panel: IBaseListFragmentPanel? = features.page.panel()

        val playContext = features.playContext
        // With feed recommend enabled, the panel work is posted to the main handler to run later;
        // otherwise a FeedTask is posted to the event bus right away.
        if (FeedRecommendChecks.isFeedRecommendEnabled()) {
            ViewUtils5.postRunnable(MainHandlerProvider3.handler(), ARunnableS50S0300000_10(aweme, playContext, frame, panel, 6))
        } else {
            val infoId = playContext.info().id
            playContext.info()
            EventBus2.post(FeedTask(aweme, infoId, panel))
        }

        val session = playerContext.ctx.features.session
        // The source-id log line is built only when global debug or session verbose logging is on.
        if (PlayerLog.debug || session.verbose) {
            session.logger.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onRenderFirstFrame sourceId:").append(frame.sourceId)
                )
            )
        }
        VideoIdHolder.setVideoId(frame.sourceId)

        val recommend = playerContext.ctx.features.recommend
        if (FeedRecommendChecks.isFeedRecommendEnabled()) {
            ViewUtils5.postRunnable(MainHandlerProvider3.handler(), ARunnableS76S0200000_10(recommend, aweme, 40))
        } else {
            recommend.prepareFor(aweme)
        }

        // The page entry matching the rendered frame's id; it may be null, which skips all binding
        // below.
        val feedItem = playerContext.ctx.features.page.findPage(frame.sourceId)

        val frameHolder = playerContext.ctx.features.managerHolder
        var playAddr: VideoUrlModel? = null
        var recorded = false

        if (feedItem != null) {
            if (feedItem.aweme != null && feedItem.playInfo() != null) {
                (frameHolder.holderA.value as ListenerHolderA).bindPage(frame, feedItem)
                // Unsupported items end the method here, so play-address handling, play reports,
                // flag updates and the perf end mark are all skipped.
                if (!AwemeTypeChecker3.isSupported(feedItem)) return
                (frameHolder.holderB.value as ListenerHolderB).onAwemeChanged(aweme)
                (frameHolder.holderD.value as ListenerHolderD).onAweme(feedItem.aweme)
                val aweme1 = feedItem.aweme
                if (aweme1 != null) {
                    val video: Video? = aweme1.getVideo()
                    if (video != null) {
                        playAddr = video.playAddr
                        if (playAddr != null) {
                            (frameHolder.holderF.value as ListenerHolderF).bindPlayAddr(playAddr)
                            // A zero start offset means no start time was captured, so nothing is
                            // timed or recorded and recorded stays false.
                            if ((frameHolder.timeTracker.value as PlayerTimeTracker).getStartOffset() != 0L) {
                                // Time since the recorded start, e.g. position 1500 with offset
                                // 1200 gives 300.
                                val elapsed = pos - (frameHolder.timeTracker.value as PlayerTimeTracker).getStartOffset()
                                (frameHolder.holderE.value as ListenerHolderE).onElapsed(frame, elapsed)
                                (frameHolder.progressTracker.value as PlayerProgressTracker).onTick(elapsed)
                                (frameHolder.statsRecorder.value as PlayerStatsRecorder).record(frame.sourceId, feedItem, feedItem.aweme, frame)
                                (frameHolder.timeTracker.value as PlayerTimeTracker).reset()
                                (frameHolder.eventRecorder.value as PlayerEventRecorder).logFirstFrame(frame)
                                (frameHolder.holderG.value as ListenerHolderG).flush()
                                // After the block, holderC receives the play address (null if any
                                // lookup failed) together with this flag.
                                recorded = true
                            }
                        }
                    }
                }
            }
        }

        (frameHolder.holderC.value as ListenerHolderC).onPlayAddr(playAddr, recorded)

        // The play is reported to the spec-act service with the feed scene, current item, mob
        // param and feed tag, then marked as played.
        val serviceHolder = playerContext.ctx.features.serviceHolder
        val service: ISpecActService = serviceHolder.specService()
        val feedTag = serviceHolder.feedTag()
        val provider1 = serviceHolder.feedInfo().provider()
        val mobParam: FeedParam2? = provider1?.param
        service.reportPlay(serviceHolder.feedInfo().sceneId, aweme, mobParam, feedTag)
        serviceHolder.specService().onPlayed()

        FeedEventPosterKt.postPlayed()

        val panelHost = playerContext.ctx.features.panelHost
        val fragment = panelHost.holder().getFragment()
        // The panel is shown only when both checks pass and a fragment exists but is not ready;
        // lastIndex is reset to -1 first.
        if (AwemeTypeChecker.isEligible() && AwemeTypeChecker.isAllowed()) {
            if (fragment != null && !fragment.isReady()) {
                panelHost.lastIndex = -1
                if (AwemeTypeChecker.shouldUseFlag()) {
                    // The third argument comes from the lazy flag provider only when shouldUseFlag
                    // is true; otherwise false is passed.
                    panelHost.show(2, null, (panelHost.flagProvider.value as PlayerFlagProvider).flag(), AwemeTypeChecker.defaultFlag())
                } else {
                    panelHost.show(2, null, false, AwemeTypeChecker.defaultFlag())
                }
            }
        }

        val mlHolder = playerContext.ctx.features.mlHolder
        CommonEventNotifier.instance.onPlayFirstFrame(aweme, mlHolder.info().id)

        // Built with tag 2 and run synchronously on this thread, before the registered first-frame
        // listeners are called.
        val renderTask = ARunnableS8S0300100_10(playerContext, frame, feedItem, pos, dur, 2)
        renderTask.run()

        // Every listener registered on the context receives the same frame, position, duration and
        // timestamp.
        for (listener in playerContext.ctx.firstFrameListeners) {
            listener.onRenderFirstFrame3(frame, pos, dur, ts)
        }

        PlayerConfigHolder.sharedInstance.markEnd(PerfEventKey.PLAYER_RENDER_FIRST)
        val widgetHolder = playerContext.ctx.features.managerHolder

        // The widget task is submitted only when the experiment is off and the lazy flag is true.
        val widgetEnabled = !SettingsReader.isEnabled(ExperimentKey(), AppContext.context()) &&
                (LazyConfigHolder3.lazyFlag.value as Boolean)
        AssemThreadPoolManager.submitIf("AppwidgetOpt", AwS530S0100000_3(widgetHolder, 167), widgetEnabled)
        val strategy = playerContext.ctx.features.strategy
        // One-shot: the warmup task is submitted once per process, and not at all while the close
        // strategy flag is true.
        if (!PlayerGlobalFlags.warmupDone &&
            !(PlaybackCloseStrategyCenterHolder.closeStrategy.value as Boolean)
        ) {
            ExecutorHolder11.executor().submit(WarmupTask.task)
            PlayerGlobalFlags.warmupDone = true
        }
        // One-shot for strategy type 3: both flags are cleared before scheduling, so later first
        // frames do not schedule again.
        if (PlayConstants.armed && PlayConstants.isEnabled() &&
            PlayConstants.config != null && PlayConstants.strategyType() == 3
        ) {
            PlayConstants.armed = false
            PlayConstants.delayed = false
            // The delay in milliseconds comes from settings and defaults to 100.
            ExecutorHolder11.scheduler().schedule(
                ARunnableS95S0100000_10(strategy, 172),
                SettingsManager2.getPrimaryProvider().getLong(31744, 100L, "player_vc_strategy_delay_time", true),
                TimeUnit.MILLISECONDS
            )
        }

        PlayerPanelRefs.refreshAll()
        PlayerGlobalFlags.isBlocked = true

        // A pending task runs once and is cleared only after it returns, so if it throws it stays
        // set.
        val pendingTask = PlayerGlobalFlags.pendingTask
        if (pendingTask != null) {
            pendingTask.run()
            PlayerGlobalFlags.pendingTask = null
        }
        // Despite its name, isPaused serves as a once-only guard for applying the super-resolution
        // strategy.
        if (!PlayerGlobalFlags.isPaused) {
            PlayerFactory.get().getConfig().getCommonConfig().getSuperResolutionStrategy().apply()
            PlayerGlobalFlags.isPaused = true
        }

        AdDiagnosticsHolder.flush()

        // The ready gate opens on the first frame only: its scheduled callback is removed and
        // queued tasks flushed; the deferred runner runs each time either init flag is set.
        if (MediaboxCoverColdStartInit.enabled || CaptionPrefetchColdStartInit.enabled) {
            if (!PlayerReadyGate.ready) {
                PlayerReadyGate.ready = true
                PlayerReadyGate.handler.removeCallbacks(PlayerReadyGate.scheduler)
                PlayerReadyGate.flushPendingTasks()
            }
            DeferredTaskRunner.instance.run()
        }
        VideoStateViewModel.firstFrameRendered = true
        ResourceReleaser.instance.release()
        // Wall-clock time spent in this method, sampled under system_launch.
        val elapsed = System.currentTimeMillis() - startMillis
        SamplerRegistry.getSampler("system_launch").record(elapsed, "PlayerController:onRenderFirstFramePost")
    }

    /**
     * Tag values outside 0 to 4 make run() do nothing.
     */
    override fun run() {
        when (typeTag) {
            0 -> runRenderFirstFramePostOpt(this)
            1 -> runRenderFirstFrameSafe(this)
            2 -> runRenderFirstFrameDirect(this)
            3 -> runRenderFirstFrameTrailing(this)
            4 -> runFirstFramePostTask(this)
        }
    }

    /**
     * Prefixes the default identity string with the tag, e.g. "4_" followed by it.
     */
    override fun toString(): String {
        return typeTag.toString() + "_" + super.toString()
    }

    /**
     * Used for tag 4, which needs the player context in owner and the frame in item.
     */
    constructor(playerContext: PlayerContext3?, frame: FirstFrameInfo?, position: Long, duration: Long, timestamp: Long, typeTag: Int) : this(
        playerContext as Any?, frame as Any?, position, duration, timestamp, typeTag
    )

    /**
     * For tags 0, 2 and 3 the controller goes into owner and the frame into item; for any other
     * tag they are swapped, matching tag 1's casts.
     */
    constructor(owner: PlayerController?, item: FirstFrameInfo?, position: Long, duration: Long, timestamp: Long, typeTag: Int) : this(
        if (typeTag == 0 || typeTag == 2 || typeTag == 3) owner else item,
        if (typeTag == 0 || typeTag == 2 || typeTag == 3) item else owner,
        position, duration, timestamp, typeTag
    )
}
