/*
 * Dispatches each value it receives to one of 24 static handlers, chosen by the tag given at
 * construction; tags outside 0 to 23 are ignored. The untyped target is cast by each handler to
 * the type it needs (a Context, a service, a task, a Handler, a Function1 and so on), so a tag
 * paired with the wrong target fails with ClassCastException only when a value arrives. Every
 * handler brackets its work with TraceLogger begin/end under its own label. Several act only on a
 * true or only on a false Boolean. The handlers schedule storage cleaning, report device state and
 * memory events, record the last shown page, forward values to a Handler or callbacks, and stop or
 * restart an upload job.
 */
package Y;

import X.ActivityEvent;
import X.AnchorMemoryOptimizer;
import X.ApiCallHooks;
import X.ApplicationProvider;
import X.AppExitStoreHolder;
import X.AudioFocusState;
import X.BackgroundSwitchEvent;
import X.CacheCleaner;
import X.ActivityContext2;
import X.ConfigHolder117;
import X.Consumer2;
import X.CoverStatsReporter;
import X.CpuTimeState;
import X.DeviceMemory;
import X.EncodedText;
import X.ExecutorHolder11;
import X.HostActivity;
import X.LaunchUpdateReason;
import X.MainHandlerProvider3;
import X.MemoryChecker;
import X.MemoryEvent;
import X.MemoryEventBuilder;
import X.ReflectUtils;
import X.ReportType2;
import X.Result2;
import X.ResultFailure;
import X.ScenePageHost;
import X.SearchMemoryOptimizer;
import X.SettingsManager2;
import X.StringBuilderUtils;
import X.TaskExecutor9;
import X.TraceLogger;
import X.ViewUtils5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.performance.memory.AnchorMemoryOptimizeSetting;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.cubes.GoogleCubesService;
import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;
import com.ss.android.ugc.aweme.lancet.DeviceManagerLancet;
import com.ss.android.ugc.aweme.legoImp.task.PopupStayTimeReportTask;
import com.ss.android.ugc.aweme.lifecycle.LifecycleActiveReceiver;
import com.ss.android.ugc.aweme.lifecycle.task.LifecycleTask;
import com.ss.android.ugc.aweme.lifecycle.task.TaskLifecycleProbeService;
import com.ss.android.ugc.aweme.task.hook.MainActivityLowMmProtectTask;
import com.ss.android.ugc.aweme.trace.impl.TraceLogImpl;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

/**
 * This class handles multiple consumer functionalities through a tag-based switch
 */
public class MultiTaskConsumer implements Consumer2 {
    /**
     * Its required type depends entirely on the tag; see the cast at the top of each handler.
     */
    public Object target;
    public final int tag;

    public MultiTaskConsumer(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (tag) {
            case 0:
                onStorageStateChanged(this, value);
                return;
            case 1:
                onCubesBackgroundSwitch(this, value);
                return;
            case 2:
                onExploreTopicsSignal(this, value);
                return;
            case 3:
                onPopupStayTimeSignal(this, value);
                return;
            case 4:
                onStorageClearTrigger(this, value);
                return;
            case 5:
                onPumbaaForegroundChanged(this, value);
                return;
            case 6:
                onPumbaaActivityResume(this, value);
                return;
            case 7:
                onDfPreloadTrigger(this, value);
                return;
            case 8:
                onHomeActivitySaveInstance(this, value);
                return;
            case 9:
                onPlayerKitStateChanged(this, value);
                return;
            case 10:
                onForegroundStateChanged(this, value);
                return;
            case 11:
                onAnchorMemoryCheck(this, value);
                return;
            case 12:
                onLiveMemoryCheck(this, value);
                return;
            case 13:
                onLifecycleBackgroundSwitch(this, value);
                return;
            case 14:
                onPageChanged(this, value);
                return;
            case 15:
                onEmptyRetryResult(this, value);
                return;
            case 16:
                invokeBackgroundTaskFirstCallback(this, value);
                return;
            case 17:
                invokeBackgroundTaskSecondCallback(this, value);
                return;
            case 18:
                invokeCpuInfoFirstCallback(this, value);
                return;
            case 19:
                invokeCpuInfoSecondCallback(this, value);
                return;
            case 20:
                invokeDropFrameFirstCallback(this, value);
                return;
            case 21:
                invokeDropFrameSecondCallback(this, value);
                return;
            case 22:
                onSearchMemoryCheck(this, value);
                return;
            case 23:
                onTraceLogStateChanged(this, value);
                return;
            default:
                return;
        }
    }

    /**
     * On true, starts a StorageCallable on the IO executor, but only with a non-null context and
     * when CacheCleaner is not already running. On false, it just flags a pending request if a run
     * is in progress. A null value throws while unboxing.
     */
    public static final void onStorageStateChanged(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("StorageTask@1a26.run$background$1");
        Boolean isHit = (Boolean) result;
        if (isHit) {
            Context context = (Context) consumer.target;
            if (context != null && !CacheCleaner.running) {
                context = ViewUtils5.unwrapContext(context);
                TaskExecutor9.submit(new StorageCallable(context, 24), ExecutorHolder11.getIoExecutor(), null);
            }
        } else if (CacheCleaner.running) {
            // A false value while nothing is running has no effect at all.
            CacheCleaner.pending = true;
        }
        TraceLogger.end("StorageTask@1a26.run$background$1");
    }

    public static final void onCubesBackgroundSwitch(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("GoogleCubesService@1ca4.init$1$onInitSuccess$3");
        BackgroundSwitchEvent event = (BackgroundSwitchEvent) result;
        // The flag is logged for every event, but only a switch into the background triggers the
        // update below, with its second argument set to true.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getAppEnterBackgroundOb(").append(event.enterBackground).append(')'));
        if (event.enterBackground) {
            ((GoogleCubesService) consumer.target).update(LaunchUpdateReason.UPDATE_BY_2_BACKGROUND, true);
        }
        TraceLogger.end("GoogleCubesService@1ca4.init$1$onInitSuccess$3");
    }

    /**
     * Syncs custom topics only when the value is true; false is ignored.
     */
    public static final void onExploreTopicsSignal(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("ExploreCustomTopicDataSource@ab86.initialize$3");
        Boolean isHit = (Boolean) result;
        if (isHit) {
            ((ExploreCustomTopicDataSource) consumer.target).syncCustomTopics();
        }
        TraceLogger.end("ExploreCustomTopicDataSource@ab86.initialize$3");
    }

    /**
     * Reports stay time through the task's MaskCallbacks field only when the value is true.
     */
    public static final void onPopupStayTimeSignal(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("PopupStayTimeReportTask@f630.run$disposable$1");
        Boolean isHit = (Boolean) result;
        if (isHit) {
            ((PopupStayTimeReportTask) consumer.target).MaskCallbacks.reportStayTime();
        }
        TraceLogger.end("PopupStayTimeReportTask@f630.run$disposable$1");
    }

    /**
     * The value is ignored; the clear runnable is scheduled through postDelayed with 1000L only
     * when the store_clear_open setting reads true.
     */
    public static final void onStorageClearTrigger(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("StorageClearTask@6380.run$1");
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "store_clear_open", true, false)) {
            ViewUtils5.postDelayed(1000L, MainHandlerProvider3.getScheduledExecutor(), new StorageClearRunnable((Context) consumer.target, 44));
        }
        TraceLogger.end("StorageClearTask@6380.run$1");
    }

    /**
     * Reports the "foreground" device state when the value is false and does nothing on true.
     */
    public static final void onPumbaaForegroundChanged(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("PumbaaTask@7275.run$3$1");
        Boolean isHit = (Boolean) result;
        if (!isHit) {
            DeviceManagerLancet.reportDeviceState((Context) consumer.target, "foreground");
        }
        TraceLogger.end("PumbaaTask@7275.run$3$1");
    }

    /**
     * Reports "activity_resume" for every value, whatever it is.
     */
    public static final void onPumbaaActivityResume(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("PumbaaTask@7275.run$3$2");
        DeviceManagerLancet.reportDeviceState((Context) consumer.target, "activity_resume");
        TraceLogger.end("PumbaaTask@7275.run$3$2");
    }

    /**
     * Ignores the value and always posts a PreloadRunnable for the target context to the callback
     * executor.
     */
    public static final void onDfPreloadTrigger(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("DfPreloadInitTask@d49b.run$1");
        ViewUtils5.postRunnable(MainHandlerProvider3.getCallbackExecutor(), new PreloadRunnable((Context) consumer.target, 51));
        TraceLogger.end("DfPreloadInitTask@d49b.run$1");
    }

    /**
     * On a save-instance event, finds every record in the task's protectedActivities map whose
     * reflective "activity" field is the very same Activity object (compared with ==, not equals)
     * and sets that record's "state" field to null. Events without an activity, or a null map, do
     * nothing.
     */
    public static final void onHomeActivitySaveInstance(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("MainActivityLowMmProtectTask@78ef.run$result$1");
        ActivityEvent event = (ActivityEvent) result;
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("ActivityLowMmProtect", "HomeActivity save instance callback");
        Activity activity = event.activity;
        if (activity != null) {
            MainActivityLowMmProtectTask task = (MainActivityLowMmProtectTask) consumer.target;
            if (task.protectedActivities.getValue() != null) {
                try {
                    Iterator<Object> iterator = ((Map<Object, Object>) task.protectedActivities.getValue()).values().iterator();
                    // The loop does not stop at the first match, so every record holding this
                    // activity is cleared.
                    while (iterator.hasNext()) {
                        Object lifecycle = iterator.next();
                        // Clear the saved state of the record that belongs to this activity
                        if (ReflectUtils.getFieldValue(lifecycle, "activity") == activity) {
                            ReflectUtils.setFieldValue(lifecycle, "state", null);
                            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("ActivityLowMmProtect", "do HomeActivity lmm protect success");
                        }
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from reflection or the cast is logged, and the remaining
                    // records are skipped; the trace end below still runs.
                    ALog.e("ActivityLowMmProtect", "do HomeActivity lmm protect hook fail", e);
                }
            }
        }
        TraceLogger.end("MainActivityLowMmProtectTask@78ef.run$result$1");
    }

    public static final void onPlayerKitStateChanged(MultiTaskConsumer consumer, Object result) {
        // Unboxing happens before the trace begins, so a null value throws before any trace is
        // opened.
        boolean isReady = ((Boolean) result).booleanValue();
        TraceLogger.begin("PlayerKitInitHelper@d98f.init$1L");
        AudioFocusState.setPlayerKitReady(isReady);
        TraceLogger.end("PlayerKitInitHelper@d98f.init$1L");
    }

    /**
     * Stores the foreground flag, then either reports CPU time on a return to the foreground or
     * resets the counters on leaving it. For example, if backgroundSince is 400000 ms before now,
     * the duration exceeds 300000 and a report is made; if it is 200000 ms before now, nothing is
     * reported.
     */
    public static final void onForegroundStateChanged(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("ForePowerLogger@aeec.init$1");
        Boolean isForeground = (Boolean) result;
        CpuTimeState.isForeground = isForeground;
        if (isForeground) {
            // A backgroundSince of zero blocks reporting; without this check the duration would
            // equal the current epoch time and would always pass the five-minute limit.
            boolean hasBackgroundTime = CpuTimeState.backgroundSince > 0L;
            long backgroundDuration = System.currentTimeMillis() - CpuTimeState.backgroundSince;
            // Report only when more than five minutes have passed
            if (hasBackgroundTime && backgroundDuration > 300000L) {
                try {
                    CpuTimeState cpuTimeState = CpuTimeState.instance;
                    ConfigHolder117 configHolder = (ConfigHolder117) consumer.target;
                    // getClass() only null-checks the singleton before the static report call; any
                    // Throwable from reporting is dropped.
                    cpuTimeState.getClass();
                    CpuTimeState.report(configHolder);
                } catch (Throwable ignored) {
                }
            }
        } else {
            CpuTimeState cpuTimeState = CpuTimeState.instance;
            cpuTimeState.getClass();
            CpuTimeState.reset();
        }
        TraceLogger.end("ForePowerLogger@aeec.init$1");
    }

    /**
     * Compares the device's available memory against a threshold looked up from its total memory,
     * and reports a LIVE_HOST memory event when available memory is at or below it. A missing
     * threshold or any Throwable counts as not exceeded.
     */
    public static final void onAnchorMemoryCheck(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("AnchorLiveMemoryOptimizer@ce3d.checkMemory$disposable$2");
        AnchorMemoryOptimizer memoryOptimizer = (AnchorMemoryOptimizer) consumer.target;
        memoryOptimizer.getClass();
        boolean isExceeded;
        try {
            long totalMemory = DeviceMemory.getTotalMemory(memoryOptimizer.context);
            long availableMemory = DeviceMemory.getAvailableMemory(memoryOptimizer.context);
            // The threshold is multiplied by a long, so the product cannot overflow int. For
            // example, 500 gives 524288000 bytes, and 400 MB available then counts as exceeded.
            Integer configThreshold = AnchorMemoryOptimizeSetting.getConfigThreshold(totalMemory);
            if (configThreshold == null) {
                Result2.constructor_impl(null);
                isExceeded = false;
            } else {
                // The threshold is given in megabytes
                isExceeded = availableMemory <= configThreshold.intValue() * 1048576L;
            }
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            isExceeded = false;
        }
        if (isExceeded) {
            MemoryEventBuilder eventBuilder = new MemoryEventBuilder();
            eventBuilder.type = ReportType2.LIVE_HOST;
            MemoryEvent memoryEvent = new MemoryEvent(eventBuilder);
            CoverStatsReporter.instance.report(memoryEvent);
        }
        TraceLogger.end("AnchorLiveMemoryOptimizer@ce3d.checkMemory$disposable$2");
    }

    /**
     * Delegates the check to isMemoryExceeded and reports a LIVE_PLAY event only when it returns
     * true.
     */
    public static final void onLiveMemoryCheck(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("LiveMemoryOptimizer@ad5a.checkMemory$disposable$2");
        MemoryChecker memoryChecker = (MemoryChecker) consumer.target;
        if (memoryChecker.isMemoryExceeded()) {
            MemoryEventBuilder eventBuilder = new MemoryEventBuilder();
            eventBuilder.type = ReportType2.LIVE_PLAY;
            MemoryEvent memoryEvent = new MemoryEvent(eventBuilder);
            CoverStatsReporter.instance.report(memoryEvent);
        }
        TraceLogger.end("LiveMemoryOptimizer@ad5a.checkMemory$disposable$2");
    }

    /**
     * Acts only when the app comes back to the foreground. It counts the activation, resets
     * lastActiveTime to 0 and starts the probe service; entering the background does nothing.
     */
    public static final void onLifecycleBackgroundSwitch(MultiTaskConsumer consumer, Object result) {
        LifecycleTask task = (LifecycleTask) consumer.target;
        BackgroundSwitchEvent event = (BackgroundSwitchEvent) result;
        task.getClass();
        TraceLogger.begin("LifecycleTask@82e4.run$1L");
        if (!event.enterBackground) {
            LifecycleActiveReceiver.activeCount += 1;
            LifecycleActiveReceiver.lastActiveTime = 0L;
            Application application = ApplicationProvider.getApplication();
            // Any Throwable from building the intent or starting the service is swallowed, so the
            // counter updates above stand even when the start fails.
            try {
                Intent intent = new Intent(application, TaskLifecycleProbeService.class);
                EncodedText encodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahZZrNxTHwdyqQgKeRO7d5ZtGroYWTKC70N54=", null);
                ApiCallHooks.startService(application, intent, encodedText);
            } catch (Throwable ignored) {
            }
        }
        TraceLogger.end("LifecycleTask@82e4.run$1L");
    }

    /**
     * Saves the class names of the current fragment and its hosting activity under the two
     * app-exit keys. A name that cannot be found is stored as an empty string; for example, a
     * non-ActivityContext2 host with no fragment stores "" for both.
     */
    public static final void onPageChanged(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("AppExitEventReporter@e971.subscribePageEvent$1");
        ScenePageHost pageHost = (ScenePageHost) result;
        Fragment fragment = pageHost.getFragment();
        String fragmentName = fragment != null ? fragment.getClass().getName() : "";
        String activityName = "";
        // An ActivityContext2 host gives the activity name from its hostObject; any other host
        // falls back to the fragment's activity.
        if (pageHost instanceof ActivityContext2) {
            activityName = ((ActivityContext2) pageHost).hostObject.getClass().getName();
        } else {
            Fragment fragment2 = pageHost.getFragment();
            if (fragment2 != null) {
                HostActivity activity = fragment2.getActivity();
                if (activity != null) {
                    activityName = activity.getClass().getName();
                }
            }
        }
        ((AppExitStoreHolder) consumer.target).getStore().storeString("key_app_exit_last_activity", activityName);
        ((AppExitStoreHolder) consumer.target).getStore().storeString("key_app_exit_last_fragment", fragmentName);
        TraceLogger.end("AppExitEventReporter@e971.subscribePageEvent$1");
    }

    /**
     * Wraps the value in a message with what=0 and sends it to the same Handler the message was
     * obtained from.
     */
    public static final void onEmptyRetryResult(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$2");
        Handler handler = (Handler) consumer.target;
        Message message = handler.obtainMessage(0);
        message.obj = result;
        ViewUtils5.sendMessage((Handler) consumer.target, message);
        TraceLogger.end("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$2");
    }

    /**
     * The six invoke handlers differ only in trace label; each passes the value unchanged to the
     * Function1 held in target and drops its result.
     */
    public static final void invokeBackgroundTaskFirstCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IBackgroundTaskApi$Companion$reportBackgroundTask$1@4d66.invoke$1L");
        callback.invoke(result);
        TraceLogger.end("IBackgroundTaskApi$Companion$reportBackgroundTask$1@4d66.invoke$1L");
    }

    public static final void invokeBackgroundTaskSecondCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IBackgroundTaskApi$Companion$reportBackgroundTask$1@4d66.invoke$2L");
        callback.invoke(result);
        TraceLogger.end("IBackgroundTaskApi$Companion$reportBackgroundTask$1@4d66.invoke$2L");
    }

    public static final void invokeCpuInfoFirstCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IBackgroundTaskApi$Companion$reportCPUInfo$1@3d0a.invoke$1L");
        callback.invoke(result);
        TraceLogger.end("IBackgroundTaskApi$Companion$reportCPUInfo$1@3d0a.invoke$1L");
    }

    public static final void invokeCpuInfoSecondCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IBackgroundTaskApi$Companion$reportCPUInfo$1@3d0a.invoke$2L");
        callback.invoke(result);
        TraceLogger.end("IBackgroundTaskApi$Companion$reportCPUInfo$1@3d0a.invoke$2L");
    }

    public static final void invokeDropFrameFirstCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IHippoReportAPI$Companion$reportDropFrameInfo$1@8578.invoke$1L");
        callback.invoke(result);
        TraceLogger.end("IHippoReportAPI$Companion$reportDropFrameInfo$1@8578.invoke$1L");
    }

    public static final void invokeDropFrameSecondCallback(MultiTaskConsumer consumer, Object result) {
        Function1<Object, Unit> callback = (Function1<Object, Unit>) consumer.target;
        TraceLogger.begin("IHippoReportAPI$Companion$reportDropFrameInfo$1@8578.invoke$2L");
        callback.invoke(result);
        TraceLogger.end("IHippoReportAPI$Companion$reportDropFrameInfo$1@8578.invoke$2L");
    }

    /**
     * Reports a memory event of the optimizer's configured reportType only when shouldClean
     * returns true for the target context.
     */
    public static final void onSearchMemoryCheck(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("SearchMemoryOptimizer@b6bd.checkAndCleanMemory$disposable$1");
        if (SearchMemoryOptimizer.shouldClean((Context) consumer.target)) {
            MemoryEventBuilder eventBuilder = new MemoryEventBuilder();
            eventBuilder.type = SearchMemoryOptimizer.reportType;
            MemoryEvent memoryEvent = new MemoryEvent(eventBuilder);
            CoverStatsReporter.instance.report(memoryEvent);
        }
        TraceLogger.end("SearchMemoryOptimizer@b6bd.checkAndCleanMemory$disposable$1");
    }

    /**
     * True stops an active upload job and clears needsUpload; false asks the logger to make sure
     * uploading runs.
     */
    public static final void onTraceLogStateChanged(MultiTaskConsumer consumer, Object result) {
        TraceLogger.begin("TraceLogImpl@8707.log$1");
        Boolean isHit = (Boolean) result;
        if (isHit) {
            TraceLogImpl logger = (TraceLogImpl) consumer.target;
            // Holding the logger's lock makes the check, the job call and the clearing of
            // uploadJob happen as one step against other code that locks the same object.
            synchronized (logger) {
                JobSupport job = logger.uploadJob;
                // An inactive or missing job is left as it is, and needsUpload keeps its current
                // value.
                if (job != null && job.isActive()) {
                    logger.needsUpload = false;
                    JobSupport uploadJob = logger.uploadJob;
                    if (uploadJob != null) {
                        uploadJob.LIZ(null);
                    }
                    logger.uploadJob = null;
                }
            }
        } else {
            ((TraceLogImpl) consumer.target).ensureUploadRunning();
        }
        TraceLogger.end("TraceLogImpl@8707.log$1");
    }
}
