/*
 * Dispatches one of thirteen startup and tracking jobs by the index given at construction, and run
 * calls a static method that receives the instance. Some jobs reschedule that same instance:
 * harPredictTick on a scheduled executor and the fluency toggle on GiftDowngradeManager's handler.
 * Each of those loops continues only while a pass reaches its reschedule step. Several bodies
 * catch Throwable and rethrow whatever ExceptionFilter.isIgnorable rejects. initLiveSdk wires host
 * services, an image configuration and a bridge in a fixed order before settings initialisation
 * runs in a separate job.
 */
package Y;

import X.AnchorState2;
import X.DefaultExecutor;
import X.DraweeControllerFactory;
import X.ExceptionFilter;
import X.ExecutorHolder11;
import X.HostBridgeEnvironment;
import X.ImageConfig;
import X.ImageConfigBuilder;
import X.JsbBridgeConfig;
import X.LiveSettings5;
import X.ListenerRegistry27;
import X.NoOpCallback12;
import X.RuntimeConfig;
import X.RxPlugins;
import X.ServerSettingsCallback;
import X.ServiceLocator26;
import X.SettingsFetchCallback;
import X.SlideTrackerConfig;
import X.GiftDowngradeManager;
import X.TraceLogger;
import X.TrackerRegistry2;
import X.ViewUtils5;
import X.AppDiskStorageConfig;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.init.BadPhonesCommonOptTask;
import com.bytedance.android.livesdk.livesetting.gift.LiveScoreSystemFluencyDuration;
import com.bytedance.android.livesdk.livesetting.gift.LiveScoreSystemFluencyInterval;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostConfig;
import com.bytedance.android.livesdkapi.host.IHostInnerInit;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.ies.sdk.widgets.ConstraintOptimizer;

import java.util.concurrent.TimeUnit;

public class InitTaskRunnable implements Runnable {
    /**
     * Fixed at construction; it also decides whether the constructor touches TrackerRegistry2.
     */
    public final int taskIndex;

    public InitTaskRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
        // Indices 0 to 3 and 5 to 12 do nothing extra here; index 4, whose job reads
        // TrackerRegistry2, and any index outside 0 to 12 reach the default branch.
        switch (taskIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            default:
                // only touches the registry so that it is initialised
                TrackerRegistry2 registry = TrackerRegistry2.INSTANCE;
                break;
        }
    }

    @Override
    public final void run() {
        // Index 12 maps to an empty job, and any index outside 0 to 12 returns without work.
        switch (taskIndex) {
            case 0:
                runGiftManagerInit(this);
                return;
            case 1:
                stopCommentPanelTimers(this);
                return;
            case 2:
                harPredictTick(this);
                return;
            case 3:
                measureRechargePanel(this);
                return;
            case 4:
                stopCommentCloseTimer(this);
                return;
            case 5:
                runFrequencyTick(this);
                return;
            case 6:
                initLiveSdkSafely(this);
                return;
            case 7:
                initP2Task(this);
                return;
            case 8:
                preloadWatchWidgetsFirst(this);
                return;
            case 9:
                preloadWatchWidgetsSecond(this);
                return;
            case 10:
                preloadConfigsTask(this);
                return;
            case 11:
                preloadRetrofitApiTask(this);
                return;
            case 12:
                noOpTask(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }

    public static void initLiveSdk() {
        // The getInstance result is discarded; RuntimeConfig.optEnabled is then read both for the
        // error-handler check and for ConstraintOptimizer.
        RuntimeConfig.getInstance();
        ((IHostNetwork) ServiceLocator26.getService(IHostNetwork.class)).syncShareCookieToTarget();
        // A global error handler is installed on RxPlugins only when none is set and optimisation
        // is off, so an existing handler is never replaced here.
        if (RxPlugins.errorHandler == null && !RuntimeConfig.optEnabled) {
            RxPlugins.errorHandler = new RxErrorConsumer(2);
        }
        ((IHostConfig) ServiceLocator26.getService(IHostConfig.class)).isEnabled();
        ConstraintOptimizer.setEnableOpt(RuntimeConfig.optEnabled);
        IHostInnerInit iHostInnerInit = (IHostInnerInit) ServiceLocator26.getService(IHostInnerInit.class);
        // Both services are looked up and null-checked; if either is missing, the image and bridge
        // setup below is skipped without error.
        if (iHostInnerInit != null) {
            IHostAppContext iHostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
            if (iHostAppContext != null) {
                Context context = iHostAppContext.context();
                if (iHostInnerInit.isInnerInitEnabled()) {
                    ImageConfigBuilder newBuilder = ImageConfig.builder(context);
                    newBuilder.diskStorageFactory = new AppDiskStorageConfig(context);
                    newBuilder.downsampleEnabled = true;
                    // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves
                    // decoded bitmap memory but drops the alpha channel.
                    newBuilder.bitmapConfig = Bitmap.Config.RGB_565;
                    ListenerRegistry27 listenerRegistry;
                    // The shared ListenerRegistry27 is created lazily while holding its class
                    // lock, so two threads entering this block at once get the same instance.
                    synchronized (ListenerRegistry27.class) {
                        if (ListenerRegistry27.instance == null) {
                            ListenerRegistry27.instance = new ListenerRegistry27();
                        }
                        listenerRegistry = ListenerRegistry27.instance;
                    }
                    newBuilder.requestListener = listenerRegistry;
                    DraweeControllerFactory.initialize(context, new ImageConfig(newBuilder));
                }
                // The same flag is tested again for the bridge setup, which gets a
                // HostBridgeEnvironment built from both host services and the context.
                if (iHostInnerInit.isInnerInitEnabled()) {
                    JsbBridgeConfig.init(true, new HostBridgeEnvironment(iHostInnerInit, iHostAppContext, context), new NoOpCallback12(), null, null);
                }
            }
        }
    }

    public static final void runGiftManagerInit(InitTaskRunnable task) {
        GiftManager._lambda$_inst$1();
    }

    public static final void stopCommentPanelTimers(InitTaskRunnable task) {
        TraceLogger.begin("LiveEmojiInputDialogFragment@b667.onActivityCreated$2L");
        TrackerRegistry2 registry = TrackerRegistry2.INSTANCE;
        // Trackers are looked up by name and may be absent; the open tracker is stopped, while the
        // period tracker is ended with a null argument.
        SlideTrackerConfig openTracker = registry.getTracker("panel_comment_open");
        if (openTracker != null) {
            openTracker.stop();
        }
        SlideTrackerConfig periodTracker = registry.getTracker("panel_comment_period");
        if (periodTracker != null) {
            periodTracker.end(null);
        }
        TraceLogger.end("LiveEmojiInputDialogFragment@b667.onActivityCreated$2L");
    }

    public static final void preloadConfigsTask(InitTaskRunnable task) {
        BadPhonesCommonOptTask._lambda$preloadConfigs$3();
    }

    public static final void preloadRetrofitApiTask(InitTaskRunnable task) {
        BadPhonesCommonOptTask._lambda$preloadRetrofitApi$4();
    }

    /**
     * Index 12 lands here; the body is empty.
     */
    public static final void noOpTask(InitTaskRunnable task) {
    }

    public static final void harPredictTick(InitTaskRunnable task) {
        TraceLogger.begin("LiveHarService@8248.harPredictRunnable$1");
        try {
            // Prediction runs first, and only if it returns normally is this same instance
            // scheduled again after timerTriggerInterval milliseconds, with the future kept in
            // LiveSettings5.harFuture. An ignorable failure is swallowed but skips the reschedule,
            // so the repeating chain stops there.
            LiveSettings5.instance.runPrediction();
            LiveSettings5.harFuture = DefaultExecutor.scheduledExecutor.schedule(task, LiveSettings5.settings.timerTriggerInterval, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveHarService@8248.harPredictRunnable$1");
    }

    public static final void measureRechargePanel(InitTaskRunnable task) {
        TraceLogger.begin("RechargePanelPerformanceTrackingImpl@a74f.measurePerformance$1");
        try {
            AnchorState2 anchorState2 = AnchorState2.INSTANCE;
            // Tracks the recharge_panel key on the shared AnchorState2 instance; failures go
            // through the same filter.
            anchorState2.trackPerformance("recharge_panel");
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("RechargePanelPerformanceTrackingImpl@a74f.measurePerformance$1");
    }

    public static final void stopCommentCloseTimer(InitTaskRunnable task) {
        // The registry is read before the trace begins; a missing panel_comment_close tracker is
        // skipped.
        TrackerRegistry2 registry = TrackerRegistry2.INSTANCE;
        TraceLogger.begin("CommentWidget@f00c.<field>$1$onDismiss$1L");
        SlideTrackerConfig closeTracker = registry.getTracker("panel_comment_close");
        if (closeTracker != null) {
            closeTracker.stop();
        }
        TraceLogger.end("CommentWidget@f00c.<field>$1$onDismiss$1L");
    }

    public static final void runFrequencyTick(InitTaskRunnable task) {
        TraceLogger.begin("OverloadScoreRetriever@35f6.frequencyRunnable$1");
        try {
            // Calls the instance method so that the repost inside it can hand this same instance
            // back to the handler.
            task.toggleFluencyScore();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("OverloadScoreRetriever@35f6.frequencyRunnable$1");
    }

    public static final void initLiveSdkSafely(InitTaskRunnable task) {
        TraceLogger.begin("TTLiveSDK@e12b.initLiveSDK$1");
        try {
            // All of initLiveSdk runs under one filter, so a failure part way through leaves the
            // later steps, such as the image and bridge setup, undone.
            initLiveSdk();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTLiveSDK@e12b.initLiveSDK$1");
    }

    public static final void initP2Task(InitTaskRunnable task) {
        TraceLogger.begin("TTLiveSDK@e12b.initP2Task$2");
        try {
            RuntimeConfig.getInstance();
            // When the flag holds, a SettingsPrefetchTask built with 82 is queued on the scheduled
            // executor with zero delay instead of running inline.
            if (SettingsManager.isOptKevaSave()) {
                ExecutorHolder11.getScheduledExecutor().schedule(new SettingsPrefetchTask(SettingsManager.INSTANCE, 82), 0, TimeUnit.MILLISECONDS);
            }
            RuntimeConfig.getInstance();
            // init receives the fetch and server callbacks plus ExecutorHolder11's general
            // executor, and it runs whether or not the prefetch was queued.
            SettingsManager.INSTANCE.init(new SettingsFetchCallback(), new ServerSettingsCallback(), ExecutorHolder11.getExecutor());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTLiveSDK@e12b.initP2Task$2");
    }

    public static final void preloadWatchWidgetsFirst(InitTaskRunnable task) {
        BadPhonesCommonOptTask._lambda$preloadWatchWidgets$1();
    }

    public static final void preloadWatchWidgetsSecond(InitTaskRunnable task) {
        BadPhonesCommonOptTask._lambda$preloadWatchWidgets$2();
    }

    public final void toggleFluencyScore() {
        // Alternates on each call. When stats are off, it starts the timer for the configured
        // duration; when on, it stops the timer and waits the configured interval before starting
        // again. Reached through run with index 5, the posted instance dispatches back into this
        // method.
        if (!GiftDowngradeManager.isStatsStarted) {
            int value = LiveScoreSystemFluencyDuration.INSTANCE.getValue();
            // A duration of zero or less returns without posting, which ends the cycle until
            // something calls this again.
            if (value <= 0) {
                return;
            }
            GiftDowngradeManager.monitor.timer.start();
            GiftDowngradeManager.isStatsStarted = true;
            // Seconds are widened to long before the multiply, so a large setting cannot overflow
            // int; a duration of 5 posts this instance after 5000 ms.
            ViewUtils5.postDelayed(((long) value) * 1000, GiftDowngradeManager.mainHandler, this);
            return;
        }
        GiftDowngradeManager.monitor.timer.stop();
        GiftDowngradeManager.isStatsStarted = false;
        // With an interval of 30, the next start is posted 30000 ms later, so a 5 s duration and a
        // 30 s interval give 5 s of timing in every 35 s.
        ViewUtils5.postDelayed(1000 * ((long) LiveScoreSystemFluencyInterval.INSTANCE.getValue()), GiftDowngradeManager.mainHandler, this);
    }
}
