/*
 * Runs one of six logging or callback jobs chosen by taskId, each inside a TraceLogger begin/end
 * pair with a fixed label. The three data fields mean different things in each job. duration is a
 * timestamp, cost or download time that is passed on, and scene is a string written into the log
 * or callback. webViewHolder is the target object, cast to a JSONObject, InteractHandler,
 * IEventMonitor or GeckoUpdateListener4 depending on the job. Jobs 1 to 3 follow one shared
 * pattern for RTC callback logs. Job 4 rethrows any failure unchanged, while the other jobs drop
 * failures that ExceptionFilter.shouldIgnore accepts.
 */
package Y;

import X.CacheKeyBuilder4;
import X.GeckoUpdateListener3;
import X.GeckoUpdateListener4;
import X.InteractHandler;
import X.LiveStreamBase;
import X.TraceLogger;
import X.ExceptionFilter;
import X.ViewUtils5;

import com.bytedance.pumbaa.common.interfaces.IEventMonitor;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

// 直播日志异步 Runnable — 6 个 case
// 环境: (long duration, Object webViewHolder, String scene, int taskId)
public class LiveLogRunnable implements Runnable {

    /**
     * For values outside 0 to 5, run() does nothing.
     */
    public final int taskId;
    public String scene;
    public long duration;
    /**
     * Holds the target object for the selected job; its runtime type must match taskId or that
     * job's cast fails.
     */
    public Object webViewHolder;

    public LiveLogRunnable(long duration, Object webViewHolder, String scene, int taskId) {
        this.taskId = taskId;
        this.scene = scene;
        this.duration = duration;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: LiveLogRunnable.logApiCall(this); break;
            case 1: LiveLogRunnable.onNetworkChanged(this); break;
            case 2: LiveLogRunnable.onFirstRemoteVideoRender(this); break;
            case 3: LiveLogRunnable.onRtcUpdateLayout(this); break;
            case 4: LiveLogRunnable.monitorPerf(this); break;
            case 5: LiveLogRunnable.notifySuccess(this); break;
            default: break;
        }
    }

    // ===== case 0: logApiCall =====

    public static final void logApiCall(LiveLogRunnable task) {
        TraceLogger.begin("PreviewLogHelperKt@d15e.initLiveCoreLog$1$logApiCall$1");
        try {
            task.buildApiCallLog();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("PreviewLogHelperKt@d15e.initLiveCoreLog$1$logApiCall$1");
    }

    public final void buildApiCallLog() {
        // build(duration) may return null, and then nothing is logged; a JSONException from any
        // put drops the whole entry silently, because report sits inside the try.
        JSONObject logObj = CacheKeyBuilder4.build(duration);
        if (logObj == null) {
            return;
        }
        try {
            logObj.put("event_key", "live_sdk_log");
            logObj.put("engine_api_name", scene);
            JSONObject apiParams = (JSONObject) webViewHolder;
            if (apiParams != null) {
                // The optional parameter object is converted by ViewUtils5.toJson into the message
                // field; a null holder leaves message out.
                logObj.put("message", ViewUtils5.toJson(apiParams));
            }
            // Each entry that reaches this line takes the next value of the shared
            // LiveStreamBase.nextId counter and is tagged with the process-wide appAliveUuid.
            logObj.put("livecore_event_index", LiveStreamBase.nextId.incrementAndGet());
            logObj.put("livecore_app_alive_uuid", LiveStreamBase.appAliveUuid);
            CacheKeyBuilder4.report(logObj);
        } catch (JSONException ignored) {
        }
    }

    // ===== case 1: onNetworkChanged =====

    public static final void onNetworkChanged(LiveLogRunnable task) {
        TraceLogger.begin("InteractLogService@7e74.onNetworkChanged$1");
        try {
            task.sendNetworkChanged();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onNetworkChanged$1");
    }

    public final void sendNetworkChanged() {
        JSONObject logData;
        InteractHandler service = (InteractHandler) webViewHolder;
        VPassInteractCfg config = service.interactCfg;
        // When the config exists and its API-report option is on, the entry uses the generic
        // rtc_engine_api_callback event and names this callback in an api field below. Otherwise
        // the event itself is rtc_network_changed and no api field is added.
        if (config != null && config.getEnableApiCallReportOpt()) {
            logData = service.buildLog(duration, "rtc_engine_api_callback");
        } else {
            logData = service.buildLog(duration, "rtc_network_changed");
        }
        if (logData == null) {
            return;
        }
        try {
            // In this job scene is recorded as the access value.
            logData.put("access", scene);
            InteractHandler specificService = (InteractHandler) webViewHolder;
            VPassInteractCfg specificConfig = specificService.interactCfg;
            if (specificConfig != null && specificConfig.getEnableApiCallReportOpt()) {
                logData.put("api", "rtc_network_changed");
            }
        } catch (JSONException e) {
            // A failed put is logged under live_client_monitor_log and the entry is not reported,
            // because report comes after the try.
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractHandler) webViewHolder).report(logData);
    }

    // ===== case 2: onFirstRemoteVideoRender =====

    public static final void onFirstRemoteVideoRender(LiveLogRunnable task) {
        TraceLogger.begin("InteractLogService@7e74.onFirstRemoteVideoRender$1");
        try {
            task.sendFirstRemoteVideoRender();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onFirstRemoteVideoRender$1");
    }

    public final void sendFirstRemoteVideoRender() {
        JSONObject logData;
        InteractHandler service = (InteractHandler) webViewHolder;
        VPassInteractCfg config = service.interactCfg;
        // Uses the same event selection as sendNetworkChanged; scene is written as
        // remote_rtc_user_id.
        if (config != null && config.getEnableApiCallReportOpt()) {
            logData = service.buildLog(duration, "rtc_engine_api_callback");
        } else {
            logData = service.buildLog(duration, "rtc_first_remote_video_render");
        }
        if (logData == null) {
            return;
        }
        try {
            logData.put("remote_rtc_user_id", scene);
            InteractHandler specificService = (InteractHandler) webViewHolder;
            VPassInteractCfg specificConfig = specificService.interactCfg;
            if (specificConfig != null && specificConfig.getEnableApiCallReportOpt()) {
                logData.put("api", "rtc_first_remote_video_render");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractHandler) webViewHolder).report(logData);
    }

    // ===== case 3: onRtcUpdateLayout =====

    public static final void onRtcUpdateLayout(LiveLogRunnable task) {
        TraceLogger.begin("InteractLogService@7e74.onRtcUpdateLayout$1");
        try {
            task.sendRtcUpdateLayout();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onRtcUpdateLayout$1");
    }

    public final void sendRtcUpdateLayout() {
        JSONObject logData;
        InteractHandler service = (InteractHandler) webViewHolder;
        VPassInteractCfg config = service.interactCfg;
        // Uses the same event selection again; this time scene becomes the message field.
        if (config != null && config.getEnableApiCallReportOpt()) {
            logData = service.buildLog(duration, "rtc_engine_api_callback");
        } else {
            logData = service.buildLog(duration, "rtc_update_layout");
        }
        if (logData == null) {
            return;
        }
        try {
            logData.put("message", scene);
            InteractHandler specificService = (InteractHandler) webViewHolder;
            VPassInteractCfg specificConfig = specificService.interactCfg;
            if (specificConfig != null && specificConfig.getEnableApiCallReportOpt()) {
                logData.put("api", "rtc_update_layout");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractHandler) webViewHolder).report(logData);
    }

    // ===== case 4: monitorPerf =====

    public static final void monitorPerf(LiveLogRunnable task) {
        try {
            // There is no ExceptionFilter here: a JSONException from put, or any other error, is
            // rethrown through sneakyThrow.
            String key = task.scene;
            long duration = task.duration;
            IEventMonitor eventMonitor = (IEventMonitor) task.webViewHolder;
            TraceLogger.begin("PerfUtilsKt@f090.monitorPerf$1L");
            JSONObject data = new JSONObject();
            data.put("aspect", key);
            data.put("cost", duration);
            // Without a monitor the payload is built and then discarded. Example: scene "init"
            // with duration 42 sends {aspect: init, cost: 42} under rasp_time_monitor.
            if (eventMonitor != null) {
                eventMonitor.monitorCommonLog("rasp_time_monitor", data);
            }
            TraceLogger.end("PerfUtilsKt@f090.monitorPerf$1L");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ===== case 5: notifySuccess =====

    public static final void notifySuccess(LiveLogRunnable task) {
        TraceLogger.begin("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$2");
        try {
            GeckoUpdateListener3 outerListener = ((GeckoUpdateListener4) task.webViewHolder).listener;
            String version = task.scene;
            long downloadTime = task.duration;
            // duration is passed first as the download time and scene second as the version
            // string.
            outerListener.notifySuccess(downloadTime, version);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$2");
    }

    @Override
    public String toString() {
        // Produces taskId, an underscore, then Object's default class-name@hash text.
        return taskId + "_" + super.toString();
    }

    // 不声明受检异常, 原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
