/*
 * Measures the app's core scene in repeated sampling cycles, each recorded by a CountReporter
 * tagged with launch and frame counters. onEnter starts a cycle and schedules MonitorRestartTask
 * on a private HandlerThread. Every samplePeriod that task closes the current cycle with
 * reportLaunchEnd and opens the next with startCycle. onExit cancels the task, closes the last
 * cycle and quits the thread. loopCount ties the halves together: startCycle runs launch-time
 * setup only on the first cycle, and reportLaunchEnd undoes it only while the count is still 1;
 * launch-wide flags and the refresh-rate booster are shared through LaunchState.
 */
package app.ui;

import Y.AObjectS333S0100000_4;
import Y.AObjectS53S0000000_4;
import Y.ARunnableS3S1000000_4;
import Y.ARunnableS79S0000000_4;

import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Display;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.jato.gfx.DoFrameController;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.BusinessModuleService;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoreSceneMonitor implements LifecycleListener3 {
    /**
     * Record of the cycle in progress; null until the first startCycle, then replaced at each
     * cycle start.
     */
    public CountReporter monitorRecord;
    /**
     * Delay between cycle restarts, read once from a lazy setting when the monitor is built.
     */
    public final long samplePeriod = ((Number) CoreSceneFpsHolder.samplePeriodLazy.getValue()).longValue();

    public final HandlerThread thread = new HandlerThread("core_scene_period");
    public final BPEAHandler handler;
    public final MonitorRestartTask restartTask;
    /**
     * Number of cycles started. startCycle tags the value before incrementing, so the first cycle
     * is tagged 0 and leaves the count at 1, which both methods use to recognise the first cycle.
     */
    public final AtomicInteger loopCount = new AtomicInteger(0);
    public final boolean feedHasCache;
    public final boolean launchFromHome;

    public CoreSceneMonitor() {
    	boolean hasCache = false;
        // Only the first IFeedCacheLoaderService in the set is asked; a null or empty set leaves
        // feedHasCache false.
        Set services = ServiceManager.get().getServices(IFeedCacheLoaderService.class);
        if (services != null) {
            Iterator iterator = services.iterator();
            if (iterator.hasNext()) {
            	hasCache = ((IFeedCacheLoaderService) iterator.next()).hasFeedCache();
            }
        }
    	this.feedHasCache = hasCache;
    	this.launchFromHome = AbTestGateCheck.check();

        restartTask = new MonitorRestartTask(this);
        // The thread must be started before getLooper is called, because getLooper returns null
        // for an unstarted thread and the handler could not be built.
        thread.start();
        handler = new BPEAHandler(thread.getLooper());
    }

    /**
     * Closes the current cycle: adds end tags, stops the reporter and, while loopCount is still 1,
     * runs the end-of-launch teardown. A caller that opens a new cycle must call this first,
     * because startCycle raises loopCount and would hide the first cycle. Does nothing before any
     * cycle has started.
     */
    public void reportLaunchEnd() {
        CountReporter countReporter = monitorRecord;
        if (countReporter != null) {
            countReporter.addTag("end_launch_vv", Integer.toString(LaunchVvHolder.launchVv));
            countReporter.addTag("end_frame_count", Long.toString(FrameCounter.frameCount.get()));

            if ((boolean) PlayerSettingsHolderQ.lazyEnabled.getValue()) {
                // Sets in_fyp to 1 when the stored string is a substring of the recommend-fragment
                // class name, otherwise 0.
                if ("com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment".contains(OptimizerHelper.replaceLeakWithNull)) {
                    countReporter.addTag("in_fyp", "1");
                } else {
                    countReporter.addTag("in_fyp", "0");
                }
            }

            countReporter.stop();

            // Only the first cycle's end reaches this block, since loopCount becomes 2 as soon as
            // the next cycle starts.
            if (this.loopCount.get() == 1) {

                DiagnosisSceneProvider.stop("core_scene_loop_1");

                // Marks launch finished; LaunchState.getRemainingDelay and
                // PerformanceStateListener read this flag.
                LaunchState.launchFinished = true;

                DowngradeManager.markSceneFinished(DowngradeScene.START_UP_END);


                // The booster is taken and the field cleared, so a later call finds null and skips
                // the reset.
                RefreshRateBooster refreshRateBooster = LaunchState.refreshRateBooster;
                LaunchState.refreshRateBooster = null;
                if (refreshRateBooster != null) {
                    refreshRateBooster.resetFpsDivisor();
                }

                IStrategyApi strategyApi = LaunchState.strategyApi;
                if (strategyApi != null) {
                    strategyApi.postStrategyTask(new ARunnableS79S0000000_4(116));
                }


                StrategyApiHolder.getStrategyApi().postStrategyTask(new ARunnableS3S1000000_4("SystemLaunchStage", 14));

                if ((boolean) DoFrameConfig.enabled.getValue()) {
                    // Clears the value that startCycle set from DoFrameConfig.divisor at launch.
                    DoFrameController.LIZIZ = 0;
                }

                ExecutorHolder.getExecutor().execute(new ARunnableS79S0000000_4(117));

                if ((boolean) FrameBalanceScopeFlags.enabledLazy.getValue()) {
                    FrameScheduler.cancelTask("system_launch_new");
                }

                if ((boolean) StrategyConfig.launchEnabled.getValue()) {
                	int sdk = Build.VERSION.SDK_INT;
                    // Posts the re-optimize task only on SDK levels above 30 up to the configured
                    // maximum: with maxSdk 34, level 33 posts and level 30 does not.
                    if (sdk > 30 && sdk <= ((Number) SdkVersionConfig.maxSdk.getValue()).intValue()) {
                        StrategyApiHolder.getStrategyApi().postStrategyTask(DoFrameReOptimizeTask.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * Opens a new cycle: builds and starts a reporter tagged with the pre-increment loop count and
     * the start-side counters, stores it in monitorRecord, and on the first cycle also runs the
     * launch-time setup.
     */
    public void startCycle() {
        CountReporter count = EventLogger5.startTimer("core_scene", true);
        count.addTag("loop_count", Integer.toString(loopCount.getAndIncrement()));
        count.addTag("is_launch_from_home", launchFromHome ? "1" : "0");
        count.addTag("core_scene_sample_period", String.valueOf(samplePeriod));
        count.addTag("feed_has_cache", !feedHasCache ? "0" : "1");
        monitorRecord = count;
        count.addTag("start_launch_vv", Integer.toString(LaunchVvHolder.launchVv));
        count.addTag("start_frame_count", Long.toString(FrameCounter.frameCount.get()));
        count.addTag("cache_revert_status", Integer.toString(PageStartTracker.cacheRevertStatus));
        count.start();

        // True only on the first call, because getAndIncrement above moved the count from 0 to 1.
        if (loopCount.get() == 1) {

            DiagnosisSceneProvider.start("core_scene_loop_1");
            count.addValue(AppStartInfo.getInstance().paidContentValue, "aweme_is_paid_content");

            boolean alreadyFinished = LaunchState.launchFinished;
            // Stamps the time from which LaunchState.getRemainingDelay counts its 15-second
            // window.
            LaunchState.launchTime = SystemClock.elapsedRealtime();

            LooperHooker.observerOverride = ObserverConfig.observer;

            StrategyApiHolder.getStrategyApi().postStrategyTask(new ARunnableS3S1000000_4("AllStage", 13));

            StrategyApiHolder.getStrategyApi().postStrategyTask(new ARunnableS3S1000000_4("OnPageSelectedStage", 13));

            StrategyApiHolder.getStrategyApi().postStrategyTask(new ARunnableS3S1000000_4("SystemLaunchStage", 13));

            if (ObserverConfig.enabled) {
                LooperHooker.installHook();
            }

            ExecutorHolder.getExecutor().execute(new ARunnableS79S0000000_4(118));

            int jankFps = StartupJankFpsDowngradeFlag.value;
            // The booster path needs jankFps of at least 2, startType 1, startFlag 0 and display 0
            // refreshing at 60 Hz or more.
            if (jankFps >= 2 && AppStartInfo.getInstance().startType == 1 && AppStartInfo.getInstance().startFlag == 0) {
                DisplayManager dm = (DisplayManager) ViewUtils5.getSystemService(
                    ApplicationProvider.getApplication(), "display");
                if (dm != null) {
                    Display display = dm.getDisplay(0);
                    if (display != null && display.getRefreshRate() >= 60.0f) {
                        RefreshRateBooster booster = new RefreshRateBooster();
                        int fpsValue = FeedFpsDowngrade4460.value;
                        // With a feed divisor of 2 or more, the booster uses that divisor, is
                        // handed to the slide start and stop callback lists, and is reset by
                        // BoosterExitListener. Otherwise jankFps is applied and the booster is
                        // parked in LaunchState, so reportLaunchEnd resets it when the first cycle
                        // ends.
                        if (fpsValue >= 2) {
                            booster.setFpsDivisor(fpsValue);

                            AObjectS333S0100000_4 onStart = new AObjectS333S0100000_4(booster, 0);
                            ((ArrayList)SlideEnabled.startCallbacks).add(onStart);
                            AObjectS333S0100000_4 onStop = new AObjectS333S0100000_4(booster, 1);
                            ((ArrayList)SlideEnabled.stopCallbacks).add(onStop);
                            StateHolder4.instance.addListener(new BoosterExitListener(booster));
                        } else {
                            booster.setFpsDivisor(jankFps);
                            LaunchState.refreshRateBooster = booster;
                        }
                    }
                }
            }

            if (OptimizeGate.shouldSkipOptimize()) {
                DoFrameController.LIZIZ = 0;
                BusinessModuleService service = PluggableExtentionKt.pluggableSpi(BusinessModuleService.class);
                if (service != null) {
                    service.resetWatchState();
                }
            }

            IStrategyApi strategyApi = LaunchState.strategyApi;
            if (strategyApi != null) {
                strategyApi.postStrategyTask(new ARunnableS79S0000000_4(119));
            }

            if ((boolean) DoFrameConfig.enabled.getValue()) {
                // Applies the configured divisor for the launch period; reportLaunchEnd sets it
                // back to 0 when DoFrameConfig is enabled.
                DoFrameController.LIZIZ = ((Number) DoFrameConfig.divisor.getValue()).intValue();
            }

            if ((boolean) DelayedRefreshConfig.enabled.getValue()) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("core_scene_loop_1_");
                DeferredValue2 delayLazy = DelayedRefreshConfig.delayValue;
                // The scene name carries the delay in whole seconds: a delay of 5000 gives
                // core_scene_loop_1_5s, because integer division drops any remainder.
                String scene = StringBuilderUtils.build(sb.append(((Number)delayLazy.getValue()).longValue() / 1000).append("s"));
                DiagnosisSceneProvider.start(scene);
                BPEAHandler mainHandler = HandlerHolder.instance.mainHandler;

                ARunnableS3S1000000_4 stopTask = new ARunnableS3S1000000_4(scene, 15);
                // A task carrying the same scene name is posted to the main handler after that
                // same delay.
                ViewUtils5.postDelayed(((Number)delayLazy.getValue()).longValue(), mainHandler, stopTask);
            }

            AppLaunchOptimizer.applyOptimizations();

            // Queues the StartupJankDoFrameMerge unit under FIRST_VIDEO_SHOW at high priority when
            // a jank count is set and the start has type 1 and flag 0.
            if (StartupJankConfig.jankCount > 0 && AppStartInfo.getInstance().startType == 1 && AppStartInfo.getInstance().startFlag == 0) {
                DowngradeScene scene = DowngradeScene.FIRST_VIDEO_SHOW;
                int priority = TaskPriority5.HIGH_PRIORITY.getType();
                AObjectS53S0000000_4 task = new AObjectS53S0000000_4(20);
                TaskScheduler.executeDowngradeUnit(new TaskBuilder(priority, scene, "StartupJankDoFrameMerge", task, true));
            }

            // When the skip gate holds and DelayedExecutor is busy, FirstFeedBindEndTask is
            // registered with the choreographer to mark the first-video-bind scene finished.
            if (OptimizeGate.shouldSkipOptimize()) {
            	if (!DelayedExecutor.isIdle()) {
                    if (OptimizeGate.shouldSkipOptimize()) {
                        Choreographer choreographer = ViewUtils5.getChoreographer();
                        Runnable task = FirstFeedBindEndTask.INSTANCE;
                        FrameCallbackRegistrar.register(choreographer, task);
                    }
            	}
            }
        }
    }

    @Override
    public void onEnter() {
        // Starts the first cycle and schedules the restart task one sample period later on the
        // monitor thread.
        startCycle();
        ViewUtils5.postDelayed(samplePeriod, handler, restartTask);
    }

    @Override
    public void onExit() {
        // Removing the pending restart first keeps it from opening another cycle after this one is
        // closed.
        handler.removeCallbacks(restartTask);

        CountReporter countReporter = monitorRecord;
        if (countReporter != null) {
            // is_exit 1 marks a cycle closed by exit; MonitorRestartTask tags 0 for cycles closed
            // by the timer.
            countReporter.addValue(1, "is_exit");
        }

        reportLaunchEnd();

        // quitSafely lets messages that are already due finish before the looper stops.
        thread.quitSafely();
    }
}
