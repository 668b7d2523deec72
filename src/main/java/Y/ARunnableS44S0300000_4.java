/*
 * Runs one of ten tasks picked by classId, each reading up to three untyped slots whose meaning
 * depends on the case. The tasks are native library setup, applying a network dispatch config,
 * cold-boot class preloading, a publish drill test, handling a startup message, forwarding an ASR
 * volume update, sampled monitor reporting, fanning out a memory event, notifying downgrade scene
 * listeners, and running a runnable then waking a waiting thread. Most cases sit between begin and
 * end trace markers under a fixed tag. Several rethrow only throwables that ExceptionFilter does
 * not deem ignorable. The drill, memory and volume paths handle failures themselves, and cases 6
 * and 9 have no catch.
 */
package Y;

import X.AsrEventSink;
import X.AsrSession;
import X.ColdBootPrefs;
import X.CaptureFilter;
import X.DowngradeCacheCleaner;
import X.DowngradeScene;
import X.DrillTestReport;
import X.ExceptionFilter;
import X.ExceptionReporter6;
import X.FastNativeTask;
import X.FirstFeedCacheMsgClearFlag;
import X.MemoryEvent;
import X.MemoryEventHandler;
import X.MemoryEventListener;
import X.MonitorEventBase;
import X.MonitorSettings;
import X.RandomSource2;
import X.ReportSink;
import X.Result2;
import X.ResultFailure;
import X.TraceLogger;
import X.ValueBox;
import X.ViewUtils5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.jato.fastnative.FastNative;
import com.bytedance.ies.ugc.aweme.network.config.NetDispatchConfig;
import com.ss.android.ugc.aweme.classopt.ColdBootClassPreloader;
import com.ss.android.ugc.aweme.control.NetControlImpl;
import com.ss.android.ugc.aweme.experiment.publishtest.PublishTestSupportSetting$PublishTestSupportConfig;
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel;
import com.ss.android.ugc.aweme.legoImp.task.publishtest.PublishDrillServiceImpl;
import com.ss.android.ugc.aweme.net.control.DispatchConfig;

import gl3.ItemViewProvider2;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS44S0300000_4 implements Runnable {
    // Selects which of the bodies in run() is executed
    public final int classId;
    /**
     * First of three case-specific slots. Each case casts them to its own types, for example three
     * String arrays in case 0 or a Handler, a Message and a view model in case 4.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Argument order is the three slots, then the case selector.
     */
    public ARunnableS44S0300000_4(Object o, Object o2, Object o3, int conflictIndex) {
        this.classId = conflictIndex;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                TraceLogger.begin("JatoXL@558d.setFastNative$1");
                try {
                    String[] ABI = (String[]) this.first;
                    String[] libDir = (String[]) this.second;
                    String[] libName = (String[]) this.third;
                    // The shared FastNative executor is created on first use and reused by later
                    // runs.
                    if (FastNative.executor == null) {
                        FastNative.executor = ViewUtils5.createExecutor();
                    }
                    // The three arrays go unchanged into a FastNativeTask that runs on that
                    // executor, not on this thread.
                    FastNative.executor.execute(new FastNativeTask(ABI, libDir, libName));
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("JatoXL@558d.setFastNative$1");
                return;
            case 1:
                TraceLogger.begin("NetControlImpl@cec9.exitScene$2");
                try {
                    // first is unused here. The DispatchConfig is unboxed when the task runs, so
                    // the value held in the ValueBox at that moment is the one applied.
                    NetDispatchConfig setting = (NetDispatchConfig) this.second;
                    DispatchConfig dispatchConfig = (DispatchConfig) ((ValueBox) this.third).element;
                    NetControlImpl.applyDispatchConfig(setting, dispatchConfig);
                } catch (Throwable t2) {
                    if (!ExceptionFilter.isIgnorable(t2)) {
                        throw t2;
                    }
                }
                TraceLogger.end("NetControlImpl@cec9.exitScene$2");
                return;
            case 2:
                TraceLogger.begin("PreloaderInAppInit@7d81.preloadInClassLoaderCreated$6");
                try {
                    preloadInClassLoader();
                } catch (Throwable t3) {
                    if (!ExceptionFilter.isIgnorable(t3)) {
                        throw t3;
                    }
                }
                TraceLogger.end("PreloaderInAppInit@7d81.preloadInClassLoaderCreated$6");
                return;
            case 3:
                PublishDrillServiceImpl drillService = (PublishDrillServiceImpl) this.first;
                PublishTestSupportSetting$PublishTestSupportConfig config = (PublishTestSupportSetting$PublishTestSupportConfig) this.second;
                Context context = (Context) this.third;
                TraceLogger.begin("PublishDrillServiceImpl@b419.drillCoreFuncInner$1L");
                try {
                    // Without syncWithException, the drill action runs up front on every call,
                    // before the delay and the random draw. With it, the action runs only when the
                    // draw hits.
                    if (!config.syncWithException) {
                        drillService.runDrillAction(context, config);
                    }
                    try {
                        // An interrupt during the delay is reported, and the drill still goes on.
                        Thread.sleep(config.testTriggerDelay);
                    } catch (InterruptedException e) {
                        ViewUtils5.reportError(e);
                    }
                    Random random = new Random(System.currentTimeMillis());
                    // nextInt needs a positive bound, so a range of 0 or less becomes 1, which
                    // makes every draw 0.
                    if (config.testTriggerRange <= 0) {
                        config.testTriggerRange = 1;
                    }
                    // An empty or missing crash message falls back to a fixed marker string.
                    if (TextUtils.isEmpty(config.crashMsg)) {
                        config.crashMsg = "PUBLISH_FUSED_TEST_EXCEPTION";
                    }
                    // The draw lies in 0 to range minus 1. For example, range 100 with probability
                    // 30 fires for draws 0 to 29, about 30 percent of runs.
                    if (random.nextInt(config.testTriggerRange) < config.testTriggerProbability) {
                        if (config.syncWithException) {
                            drillService.runDrillAction(context, config);
                        }
                        // With a crash stack, a report is built only when crashType is java.
                        // Without a stack, a RuntimeException is reported under logType instead.
                        if (!TextUtils.isEmpty(config.crashStack)) {
                            if ("java".equals(config.crashType)) {
                                // The synthetic stack element uses crashType as both class and
                                // method name, and the given stack and message become the report
                                // body.
                                DrillTestReport dpm = DrillTestReport.create(new StackTraceElement(config.crashType, config.crashType, "PublishTestSupportTask.java", 1), config.crashStack, config.crashMsg, "threadname", true, "EnsureNotReachHere", config.logType);
                                if (!TextUtils.isEmpty(config.customerFilters)) {
                                    // customerFilters is a comma-separated list of name:value
                                    // pairs, so a:1,b:2 adds filters (a,1) and (b,2). An entry
                                    // with no colon throws ArrayIndexOutOfBoundsException, which
                                    // the outer catch reports.
                                    for (String filter : config.customerFilters.split(",")) {
                                        String[] splited = filter.split(":");
                                        dpm.addFilter(splited[0], splited[1]);
                                    }
                                }
                                JSONObject customParamsObj = new JSONObject();
                                // Each custom parameter is copied into a JSON object. A put that
                                // fails is reported, and the remaining keys are still copied.
                                HashMap<String, String> customParams = (HashMap<String, String>) drillService.buildCustomParams(config);
                                for (String key : customParams.keySet()) {
                                    try {
                                        customParamsObj.put(key, customParams.get(key));
                                    } catch (JSONException e2) {
                                        ViewUtils5.reportError(e2);
                                    }
                                }
                                // The parameters are attached under the key custom before the
                                // report is sent.
                                dpm.addExtra("custom", customParamsObj);
                                ItemViewProvider2.report(dpm);
                            }
                        } else {
                            String str = config.logType;
                            ExceptionReporter6.report(str, config.crashMsg, new RuntimeException("PUBLISH_FUSED_TEST_EXCEPTION"));
                        }
                    }
                } catch (Throwable e3) {
                    // Any other failure in the drill is reported under a fixed log type and is not
                    // rethrown.
                    ExceptionReporter6.report("LOG_TYPE_PUBLISH_DRILL_TEST", "drill_inner_error", e3);
                }
                TraceLogger.end("PublishDrillServiceImpl@b419.drillCoreFuncInner$1L");
                return;
            case 4:
                TraceLogger.begin("PerformanceOptAssem@fe29.onStartUp$2");
                try {
                    ((Handler) this.first).handleMessage((Message) this.second);
                    if (FirstFeedCacheMsgClearFlag.enabled) {
                        ((HomePageDataViewModel) this.third).pendingMessage.obj = null;
                    }
                } catch (Throwable t4) {
                    if (!ExceptionFilter.isIgnorable(t4)) {
                        throw t4;
                    }
                }
                TraceLogger.end("PerformanceOptAssem@fe29.onStartUp$2");
                return;
            case 5:
                TraceLogger.begin("EcSearchAsrSessionManager@e403.notifyVolumeUpdate$1");
                try {
                    notifyVolumeUpdate();
                } catch (Throwable t5) {
                    if (!ExceptionFilter.isIgnorable(t5)) {
                        throw t5;
                    }
                }
                TraceLogger.end("EcSearchAsrSessionManager@e403.notifyVolumeUpdate$1");
                return;
            case 6:
                MonitorEventBase monitorEvent = (MonitorEventBase) this.first;
                MonitorSettings setting2 = (MonitorSettings) this.second;
                ReportSink sink = (ReportSink) this.third;
                TraceLogger.begin("NxRewordMonitor@7d26.report$1L");
                // The sample is compared with the rate for the event's type. The three listed
                // types report only when the sample is at or below their rate, and every other
                // type reports unconditionally.
                int sample = RandomSource2.Default.nextInt(1, 100001);
                switch (monitorEvent.getType()) {
                    case ResourceIdMonitor:
                        if (sample <= setting2.sampleRates.resourceIdRate) {
                            monitorEvent.getType();
                            sink.report(monitorEvent.build());
                        }
                        break;
                    case ResourcePatchMonitor:
                        if (sample <= setting2.sampleRates.resourcePatchRate) {
                            monitorEvent.getType();
                            sink.report(monitorEvent.build());
                        }
                        break;
                    case RewordManagerMonitor:
                        if (sample <= setting2.sampleRates.rewordManagerRate) {
                            monitorEvent.getType();
                            sink.report(monitorEvent.build());
                        }
                        break;
                    default:
                        monitorEvent.getType();
                        sink.report(monitorEvent.build());
                        break;
                }
                TraceLogger.end("NxRewordMonitor@7d26.report$1L");
                return;
            case 7:
                // Handlers are called twice, with the flag true before all listeners and false
                // after them, so the listener pass is bracketed.
                MemoryEventHandler[] handlers = (MemoryEventHandler[]) this.first;
                MemoryEvent event = (MemoryEvent) this.second;
                MemoryEventListener[] listeners = (MemoryEventListener[]) this.third;
                TraceLogger.begin("MemoryInternal@16db.notifyMemoryChange$1L");
                // Failures of single handlers or listeners are ignored
                for (MemoryEventHandler handler : handlers) {
                    try {
                        handler.onEventWithFlag(event, true);
                    } catch (Throwable ignored) {
                    }
                }
                for (MemoryEventListener listener : listeners) {
                    try {
                        listener.onEvent(event);
                    } catch (Throwable ignored) {
                    }
                }
                for (MemoryEventHandler handler2 : handlers) {
                    try {
                        handler2.onEventWithFlag(event, false);
                    } catch (Throwable ignored) {
                    }
                }
                TraceLogger.end("MemoryInternal@16db.notifyMemoryChange$1L");
                return;
            case 8:
                TraceLogger.begin("ExtensionsKt@820.triggerAll$1");
                try {
                    // The alternate listener receives the first list and the main listener
                    // receives the third. Both get the same scene from second, and a listener that
                    // is unset is skipped.
                    Function2 function = DowngradeCacheCleaner.altSceneListener;
                    if (function != null) {
                        function.invoke((CopyOnWriteArrayList) this.first, (DowngradeScene) this.second);
                    }
                    Function2 function1 = DowngradeCacheCleaner.sceneListener;
                    if (function1 != null) {
                        function1.invoke((CopyOnWriteArrayList) this.third, (DowngradeScene) this.second);
                    }
                } catch (Throwable t8) {
                    if (!ExceptionFilter.isIgnorable(t8)) {
                        throw t8;
                    }
                }
                TraceLogger.end("ExtensionsKt@820.triggerAll$1");
                return;
            case 9:
                // first is a runnable run on this thread, second holds a one-element completion
                // flag, and third is the monitor a waiting thread sleeps on.
                boolean[] done = (boolean[]) this.second;
                Object lock = this.third;
                TraceLogger.begin("CameraCaptureManager@b43e.postAndWait$1L");
                ((Runnable) this.first).run();
                // The flag is set before notify, so a waiter can tell completion from a spurious
                // wakeup by checking it.
                done[0] = true;
                synchronized (lock) {
                    lock.notify();
                }
                TraceLogger.end("CameraCaptureManager@b43e.postAndWait$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.classId + "_" + super.toString();
    }

    /**
     * Preloads classes into the given class loader unless the image size reaches the threshold
     * while the cinit value is 0 or less. For example, with a threshold of 12000 and a size of
     * 15000, a cinit of 0 returns early, while a cinit of 2 continues with optimizeProcessCinit
     * true. When preloadClasses returns false, the shared flag in third is set and a snapshot is
     * started with the same cinit. Any throwable is dropped.
     */
    public final void preloadInClassLoader() {
        try {
            long dexSize = ColdBootClassPreloader.getArtFileSizeKb((ApplicationInfo) this.first);
            int cinit = ColdBootPrefs.readIntPref(0, "cold_boot_class_mark_no_cinit", false);
            boolean optimizeProcessCinit = false;
            if (dexSize >= ColdBootPrefs.readIntPref(12000, "class_preload_dex_image_size_threshold", false)) {
                optimizeProcessCinit = true;
                if (cinit <= 0) {
                    return;
                }
            }
            if (!ColdBootClassPreloader.preloadClasses((ClassLoader) this.second, (ApplicationInfo) this.first, cinit, new CaptureFilter())) {
                ((boolean[]) this.third)[0] = true;
                ColdBootClassPreloader.startSnapshot((ApplicationInfo) this.first, new CaptureFilter(), cinit, optimizeProcessCinit);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Forwards the volume array and the session's id to the event sink. Success is wrapped as Unit
     * and any throwable as a ResultFailure, so a failing sink does not escape this method.
     */
    public final void notifyVolumeUpdate() {
        Object result;
        AsrEventSink eventSink = (AsrEventSink) this.first;
        AsrSession session = (AsrSession) this.second;
        JSONArray volume = (JSONArray) this.third;
        try {
            eventSink.onVolumeUpdate(session.sessionId, volume);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
