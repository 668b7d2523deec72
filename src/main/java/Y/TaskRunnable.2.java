/*
 * Runs one of three background jobs chosen by taskType. The four generic fields carry different
 * values for each job. Type 0 applies app ids and extra parameters to an EventSession. Type 1
 * stores a JSON params record, first through a DAO and then in an in-memory cache. Type 2 forwards
 * an error to a MonitorLog delegate. The config and logging jobs run inside a trace section and
 * let ExceptionFilter decide whether a throwable is dropped or rethrown.
 */
package Y;

import X.CommonParamsStore;
import X.EventSession;
import X.ExceptionFilter;
import X.JsonConverter;
import X.JsonMerger;
import X.LoggerHolder;
import X.MainThreadExecutor;
import X.MonitorLog;
import X.ParamsExtractRecord;
import X.ParamsExtractor;
import X.StringUtils;
import X.TraceLogger;
import X.ViewUtils;

import java.util.UUID;

import kotlin.text.a0;
import kotlin.text.u;

import org.json.JSONObject;

public class TaskRunnable implements Runnable {
    public final int taskType;
    public Object target;
    public String session;
    public String cpId;
    public Object payload;

    public TaskRunnable(Object obj, String str, String str2, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.session = str;
        this.cpId = str2;
        this.payload = obj2;
    }

    /**
     * Throwables that ExceptionFilter marks as swallowable are dropped, so the trace section still
     * ends; others propagate out of run.
     */
    public static final void runConfig(TaskRunnable taskRunnable) {
        TraceLogger.beginSection("WebViewMonitorJsBridge@6e17.config$1");
        try {
            taskRunnable.applySession();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewMonitorJsBridge@6e17.config$1");
    }

    public static final void runCreateCommonParams(TaskRunnable taskRunnable) {
        // For this job, target is the ParamsExtractor, session the session string, payload the
        // params JSON and cpId the requested id.
        ParamsExtractor paramsExtractor = (ParamsExtractor) taskRunnable.target;
        String str = taskRunnable.session;
        JSONObject jSONObject = (JSONObject) taskRunnable.payload;
        String cpId = taskRunnable.cpId;
        TraceLogger.beginSection("ParamsExtractImpl@f0e9.createCommonParams$1L");
        CommonParamsStore commonParamsStore = paramsExtractor.storeProvider.get();
        // Without a usable id, derive a 16-character one from a dash-free random UUID.
        if (cpId == null || a0.LJJJ(cpId)) {
            // Removing the four dashes leaves 32 hex digits, which are truncated to 16.
            cpId = StringUtils.truncate(16, u.LJJI(UUID.randomUUID().toString(), "-", "", false));
        }
        String params = ViewUtils.toJsonString(jSONObject);
        // A false return and an exception both leave the block and reach the error log below. Only
        // a successful insert reaches the caching step.
        insert:
        {
            try {
                if (!commonParamsStore.dao.insert(cpId, str, params)) {
                    break insert;
                }
            } catch (Exception e) {
                LoggerHolder.getLogger().error(CommonParamsStore.TAG, "createCommonParams insert threw", e);
                break insert;
            }
            // The cache is filled only after the DAO accepts the row, so it never holds an id the
            // store rejected. The record keeps the original JSONObject and the time of caching.
            ParamsExtractRecord paramsExtractRecord = new ParamsExtractRecord(cpId, str, jSONObject, System.currentTimeMillis());
            commonParamsStore.cache.entries.put(cpId, paramsExtractRecord);
            TraceLogger.endSection("ParamsExtractImpl@f0e9.createCommonParams$1L");
            return;
        }
        LoggerHolder.getLogger().error(CommonParamsStore.TAG, "insert failed for cpId=" + cpId + " session=" + str);
        TraceLogger.endSection("ParamsExtractImpl@f0e9.createCommonParams$1L");
    }

    /**
     * target holds the Throwable, and session and cpId are passed as the first two arguments of
     * the delegate's e call.
     */
    public static final void runLogError(TaskRunnable taskRunnable) {
        TraceLogger.beginSection("MonitorLogAsyncImpl@2dda.e$2");
        try {
            ((MonitorLog) taskRunnable.payload).delegate.e(taskRunnable.session, taskRunnable.cpId, (Throwable) taskRunnable.target);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MonitorLogAsyncImpl@2dda.e$2");
    }

    /**
     * Does nothing when target is null. Otherwise it fills bid from session and pid from cpId only
     * when they are empty. It merges the converted payload into extraParams on every call.
     */
    public final void applySession() {
        if (((EventSession) this.target) == null) {
            return;
        }
        if (((EventSession) this.target).bid.isEmpty()) {
            Object obj = this.target;
            ((EventSession) obj).setBidFromApp(this.session);
            // Posted after the bid is set, so the callback runs with the new value.
            MainThreadExecutor.postToExecutor(new CallbackRunnable(this, 24));
        }
        if (((EventSession) this.target).pid.isEmpty()) {
            Object obj2 = this.target;
            ((EventSession) obj2).setPidFromApp(this.cpId);
            // Same order as for bid: pid is set before its callback is posted.
            MainThreadExecutor.postToExecutor(new CallbackRunnable(this, 25));
        }
        EventSession eventSession = (EventSession) this.target;
        JSONObject jSONObject = JsonConverter.convert((JSONObject) this.payload);
        eventSession.extraParams = JsonMerger.merge(eventSession.extraParams, jSONObject);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                runConfig(this);
                return;
            case 1:
                runCreateCommonParams(this);
                return;
            case 2:
                runLogError(this);
                return;
            // Unknown taskType values do nothing.
            default:
                return;
        }
    }

    /**
     * The taskType prefixes Object's default string, so a type 2 task reads as "2_" followed by
     * the default form.
     */
    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
