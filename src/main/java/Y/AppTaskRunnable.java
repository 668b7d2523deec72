/*
 * Runs one of seventeen small startup and lifecycle jobs, chosen by the index fixed at
 * construction. run switches on that index and calls a static method that receives the instance.
 * Every job sits between TraceLogger begin and end markers that share one label. Several jobs
 * catch any Throwable and rethrow it unless ExceptionFilter.isIgnorable accepts it. The jobs share
 * static state held elsewhere: the disk bundle store behind LargeTransactionCache, the
 * RecordSettingsCache fields, and the handler and check tasks on ClickListenerWrapper, which the
 * resource checks re-post while a resource is busy.
 */
package Y;

import X.AccountUserServiceImpl;
import X.BindServiceProvider;
import X.BusEvent9;
import X.AppContextHolder4;
import X.EventBus2;
import X.ExceptionFilter;
import X.ExtraParamsProvider6;
import X.InitializationMonitor;
import X.LargeTransactionCache;
import X.LargeTransactionLogger;
import X.NetworkMonitor3;
import X.CpuMonitor;
import X.DiskBundleStore;
import X.RecordSettingsCache;
import X.SecShareDataReadManager;
import X.ShareReadEvent;
import X.ShareReadMonitorBuilder;
import X.StringBuilderUtils;
import X.TaskSchedulerLog;
import X.TraceLogger;
import X.ViewUtils5;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType;
import com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.ClickListenerWrapper;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppTaskRunnable implements Runnable {
    /**
     * Set once in the constructor and never changed, so a given instance always performs the same
     * job.
     */
    public final int taskIndex;

    public AppTaskRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    @Override
    public final void run() {
        // Each case passes this instance to a static job method; any index outside 0 to 16 falls
        // to default and does nothing.
        switch (taskIndex) {
            case 0:
                clearPreviousDiskBundle(this);
                return;
            case 1:
                checkUiThread(this);
                return;
            case 2:
                traceGroupSceneManager(this);
                return;
            case 3:
                scheduleCpuCheck(this);
                return;
            case 4:
                scheduleNetworkTransmitCheck(this);
                return;
            case 5:
                scheduleNetworkReceiveCheck(this);
                return;
            case 6:
                onAccountEvent(this);
                return;
            case 7:
                onResumeExteriorVideo(this);
                return;
            case 8:
                onResumeVideoRecordNew(this);
                return;
            case 9:
                onResumeRecordContainer(this);
                return;
            case 10:
                setServerSetting(this);
                return;
            case 11:
                initShareReadStatic(this);
                return;
            case 12:
                reportInitMonitor(this);
                return;
            case 13:
                asyncRaceRecordSettings(this);
                return;
            case 14:
                traceCoordinatePushOptionA(this);
                return;
            case 15:
                traceCoordinatePushOptionB(this);
                return;
            case 16:
                dismissLoginDialog(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the job index, so an instance built with 4 prints as 4_ followed by Object's
        // class name and hash code, which tells apart instances that otherwise look alike.
        return taskIndex + "_" + super.toString();
    }

    public static final void clearPreviousDiskBundle(AppTaskRunnable task) {
        TraceLogger.begin("LargeTransaction@30f6.clearPreviousDiskBundle$1L");
        // Both loops read the same static store; the work is split into passes so every count is
        // raised before any entry is judged.
        DiskBundleStore diskBundleStore = LargeTransactionCache.diskStore;
        // The first pass adds one to every stored count; values must be Integer or the cast throws
        // ClassCastException.
        for (Map.Entry<String, ?> entry : ((Keva) diskBundleStore.counts.getValue()).getAll().entrySet()) {
            String key = entry.getKey();
            ((Keva) diskBundleStore.counts.getValue()).storeInt(key, ((Integer) entry.getValue()).intValue() + 1);
        }
        DiskBundleStore diskBundleStore2 = LargeTransactionCache.diskStore;
        for (Map.Entry<String, ?> entry2 : ((Keva) diskBundleStore2.counts.getValue()).getAll().entrySet()) {
            String key2 = entry2.getKey();
            // An entry survives only while its count is at most 1 after the increment: one stored
            // as 0 becomes 1 and is kept this run, one stored as 1 becomes 2 and is removed. The
            // key is cleared from bundles, counts and timestamps together so the three maps stay
            // aligned.
            if (((Integer) entry2.getValue()).intValue() > 1) {
                LargeTransactionLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LargeTransaction clear disk uuid: ").append(key2)));
                ((Keva) diskBundleStore2.bundles.getValue()).erase(key2);
                ((Keva) diskBundleStore2.counts.getValue()).erase(key2);
                ((Keva) diskBundleStore2.timestamps.getValue()).erase(key2);
            }
        }
        // The third pass ages each remaining timestamp, read as Long, against
        // SystemClock.uptimeMillis rather than wall-clock time.
        for (Map.Entry<String, ?> entry3 : ((Keva) diskBundleStore2.timestamps.getValue()).getAll().entrySet()) {
            String str = entry3.getKey();
            long uptimeMillis = SystemClock.uptimeMillis();
            long longValue = (Long) entry3.getValue();
            // toHours truncates, so the age must reach three whole hours: 2 h 59 min gives 2 and
            // is kept, 3 h gives 3 and is erased from all three maps.
            if (TimeUnit.MILLISECONDS.toHours(uptimeMillis - longValue) > 2) {
                LargeTransactionLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LargeTransaction clear disk uuid: ").append(str).append(" by time")));
                ((Keva) diskBundleStore2.bundles.getValue()).erase(str);
                ((Keva) diskBundleStore2.counts.getValue()).erase(str);
                ((Keva) diskBundleStore2.timestamps.getValue()).erase(str);
            } else {
                LargeTransactionLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LargeTransaction skip clear disk uuid: ").append(str).append(" by time because time is not enough")));
            }
        }
        TraceLogger.end("LargeTransaction@30f6.clearPreviousDiskBundle$1L");
    }

    public static final void checkUiThread(AppTaskRunnable task) {
        TraceLogger.begin("ThreadUtility@3163.checkUIThread$1");
        try {
            // always raised; the filter decides whether it propagates
            throw new IllegalStateException("This method must call on main thread");
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // Reached only when ExceptionFilter.isIgnorable accepted the exception; otherwise the
        // exception leaves run and this end marker is never logged.
        TraceLogger.end("ThreadUtility@3163.checkUIThread$1");
    }

    public static final void setServerSetting(AppTaskRunnable task) {
        TraceLogger.begin("SettingManager@d659.setServerSetting$1L");
        ((IExternalService) ServiceManager.get().getService(IExternalService.class)).initService().initTask(3, null);
        TraceLogger.end("SettingManager@d659.setServerSetting$1L");
    }

    public static final void initShareReadStatic(AppTaskRunnable task) {
        TraceLogger.begin("SecShareDataReadManager@2eae.<clinit>$1L");
        // Two reports are made in sequence: the monitor gets its event name before report is
        // called, then a separate ShareReadEvent with an empty first field and a time out message
        // goes to reportEvent.
        ShareReadMonitorBuilder shareReadMonitorBuilder = new ShareReadMonitorBuilder();
        shareReadMonitorBuilder.setEventName("share_sdk_read_time_out");
        shareReadMonitorBuilder.report();
        SecShareDataReadManager.reportEvent(new ShareReadEvent("", "time out", false, 8));
        TraceLogger.end("SecShareDataReadManager@2eae.<clinit>$1L");
    }

    public static final void reportInitMonitor(AppTaskRunnable task) {
        TraceLogger.begin("InitializationMonitor@7cda.handleMsg$1");
        try {
            // Elapsed time is wall-clock milliseconds since InitializationMonitor.startTimeMs; a
            // start of 1000 and a current time of 1450 records 450 under stage 201.
            InitializationMonitor.recordStage(201, System.currentTimeMillis() - InitializationMonitor.startTimeMs);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("InitializationMonitor@7cda.handleMsg$1");
    }

    public static final void asyncRaceRecordSettings(AppTaskRunnable task) {
        TraceLogger.begin("SearchPreloadLancet@a104.asyncRace$2L");
        try {
            // Each value is fetched by reflection and cast. A missing class or method, or a
            // failing call, ends the block at that step, so fields assigned earlier keep their new
            // values and later ones keep their old ones. A return of the wrong type raises
            // ClassCastException, which this catch does not handle.
            Class<?> cls = Class.forName("com.ss.android.ugc.aweme.property.AVSettingsWrapper");
            RecordSettingsCache.recordBitrate = (Float) cls.getDeclaredMethod("getRecordBitrate", new Class[0]).invoke(cls, new Object[0]);
            RecordSettingsCache.recordQuality = (Integer) cls.getDeclaredMethod("getRecordQuality", new Class[0]).invoke(cls, new Object[0]);
            Class<?> cls2 = Class.forName("com.ss.android.ugc.aweme.shortvideo.ScreenUtils");
            // The lookup requires a method that takes exactly one Context parameter, and
            // AppContextHolder4.context is passed as that argument.
            RecordSettingsCache.navigationBarHeight = (Integer) cls2.getDeclaredMethod("getNavigationBarHeight", Context.class).invoke(cls2, AppContextHolder4.context);
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException unused) {
        }
        TraceLogger.end("SearchPreloadLancet@a104.asyncRace$2L");
    }

    public static final void traceCoordinatePushOptionA(AppTaskRunnable task) {
        // Only emits the begin and end markers with nothing between them; the B variant below
        // differs only in its label.
        TraceLogger.begin("CoordinatePushOptionOperation@f1db.execute$5");
        TraceLogger.end("CoordinatePushOptionOperation@f1db.execute$5");
    }

    public static final void traceCoordinatePushOptionB(AppTaskRunnable task) {
        TraceLogger.begin("CoordinatePushOptionOperation@f1db.execute$6");
        TraceLogger.end("CoordinatePushOptionOperation@f1db.execute$6");
    }

    public static final void dismissLoginDialog(AppTaskRunnable task) {
        TraceLogger.begin("BaseI18nLoginDialog@2e52.dismiss$1L");
        // When isBound is false, bind is called with 1, 3 and an empty string and unbind follows
        // at once; when it is already bound, neither call is made.
        if (!BindServiceProvider.isBound()) {
            BindServiceProvider.bind(1, 3, "");
            BindServiceProvider.unbind();
        }
        TraceLogger.end("BaseI18nLoginDialog@2e52.dismiss$1L");
    }

    public static final void traceGroupSceneManager(AppTaskRunnable task) {
        // Trace markers only; the job has no work between them.
        TraceLogger.begin("GroupSceneManager@36ed.<field>$5");
        TraceLogger.end("GroupSceneManager@36ed.<field>$5");
    }

    public static final void scheduleCpuCheck(AppTaskRunnable task) {
        TraceLogger.begin("GlobalTaskScheduler@e796.<clinit>$1L");
        // INSTANCE is notified when the CPU is free; the handler and the CPU check task are static
        // fields of the same class.
        ClickListenerWrapper scheduler = ClickListenerWrapper.INSTANCE;
        boolean isBusy = CpuMonitor.isBusy();
        TaskSchedulerLog.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delayGetCpuInfo isBusy: ").append(isBusy)));
        Handler handler = ClickListenerWrapper.handler;
        AppTaskRunnable checkTask = ClickListenerWrapper.cpuCheckTask;
        // Any pending post of the check task is removed from the handler before the busy flag is
        // acted on, so an earlier queued check is not left waiting alongside the new decision.
        handler.removeCallbacks(checkTask);
        if (!isBusy) {
            scheduler.onResourceAvailable(ResourceType.CPU);
        } else {
            // While busy, the stored check task is posted again after 500 ms instead of signalling
            // the scheduler; the two network checks use 1000 ms.
            ViewUtils5.postDelayed(500L, handler, checkTask);
        }
        TraceLogger.end("GlobalTaskScheduler@e796.<clinit>$1L");
    }

    public static final void scheduleNetworkTransmitCheck(AppTaskRunnable task) {
        TraceLogger.begin("GlobalTaskScheduler@e796.<clinit>$2L");
        ClickListenerWrapper scheduler = ClickListenerWrapper.INSTANCE;
        // Same flow as the CPU check, driven by the transmit flag and its own check task; each
        // check removes only its own task from the shared handler.
        boolean isBusy = NetworkMonitor3.INSTANCE.isTransmitBusy();
        TaskSchedulerLog.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delayGetNetworkTransmit isBusy: ").append(isBusy)));
        Handler handler = ClickListenerWrapper.handler;
        AppTaskRunnable checkTask = ClickListenerWrapper.networkTransmitCheckTask;
        handler.removeCallbacks(checkTask);
        if (!isBusy) {
            scheduler.onResourceAvailable(ResourceType.NETWORK_TRANSMIT);
        } else {
            ViewUtils5.postDelayed(1000L, handler, checkTask);
        }
        TraceLogger.end("GlobalTaskScheduler@e796.<clinit>$2L");
    }

    public static final void scheduleNetworkReceiveCheck(AppTaskRunnable task) {
        TraceLogger.begin("GlobalTaskScheduler@e796.<clinit>$3L");
        ClickListenerWrapper scheduler = ClickListenerWrapper.INSTANCE;
        // Receive counterpart of the transmit check, with a separate task and resource type, so a
        // busy receive side does not delay the transmit signal.
        boolean isBusy = NetworkMonitor3.INSTANCE.isReceiveBusy();
        TaskSchedulerLog.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delayGetNetworkReceive isBusy: ").append(isBusy)));
        Handler handler = ClickListenerWrapper.handler;
        AppTaskRunnable checkTask = ClickListenerWrapper.networkReceiveCheckTask;
        handler.removeCallbacks(checkTask);
        if (!isBusy) {
            scheduler.onResourceAvailable(ResourceType.NETWORK_RECEIVE);
        } else {
            ViewUtils5.postDelayed(1000L, handler, checkTask);
        }
        TraceLogger.end("GlobalTaskScheduler@e796.<clinit>$3L");
    }

    public static final void onAccountEvent(AppTaskRunnable task) {
        TraceLogger.begin("BaseAccountService@5871.<field>$1$onReceiveAccountEvent$1L");
        // The bound service is cast to AccountUserServiceImpl, so any other implementation fails
        // with ClassCastException before the user parameters are refreshed.
        String curUserId = ((AccountUserServiceImpl) BindServiceProvider.getService()).getCurUserId();
        ExtraParamsProvider6.refreshUserParams(curUserId);
        TraceLogger.end("BaseAccountService@5871.<field>$1$onReceiveAccountEvent$1L");
    }

    public static final void onResumeExteriorVideo(AppTaskRunnable task) {
        TraceLogger.begin("ExteriorVideoRecordScene@35a2.onResume$1");
        try {
            // Posts a freshly built BusEvent9; the two methods below post the same event type and
            // differ only in their trace labels.
            EventBus2.post(new BusEvent9());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExteriorVideoRecordScene@35a2.onResume$1");
    }

    public static final void onResumeVideoRecordNew(AppTaskRunnable task) {
        TraceLogger.begin("VideoRecordNewScene@30d1.onResume$1");
        try {
            EventBus2.post(new BusEvent9());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoRecordNewScene@30d1.onResume$1");
    }

    public static final void onResumeRecordContainer(AppTaskRunnable task) {
        TraceLogger.begin("RecordContainerComponent@2249.onResume$1");
        try {
            // Same post as the two methods above; an error is swallowed only when the filter
            // accepts it, and otherwise it leaves run before the end marker.
            EventBus2.post(new BusEvent9());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("RecordContainerComponent@2249.onResume$1");
    }
}
