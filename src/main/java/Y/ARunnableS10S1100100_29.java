/*
 * Four tasks chosen by taskType share a target object, a string and a long, and each task reads
 * them differently. Case 0 tells a photo activity to jump to its result page, first calling its
 * recorder if one exists. Cases 1 and 2 work on per-request trace records held in a
 * FrescoTraceReporter's requests map: case 1 removes and reports the record on cancellation, and
 * case 2 stamps the time of the first intermediate result. Case 3 asks a recharge task to query an
 * order. Each runs inside matching TraceSection calls and rethrows only throwables ExceptionFilter
 * does not ignore.
 */
package Y;

import common.AppLogger;
import common.CommonUtils;
import common.ErrorLogger;
import common.ExceptionFilter;
import common.FrescoConfig;
import common.FrescoTraceReporter;
import common.ImageRequestInfo;
import common.MinisRechargeBeanTask;
import common.PreloadLock;
import common.RequestTraceInfo;
import common.TraceSection;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.shortvideo.model.PageType;
import com.ss.android.vesdk.VERecorder;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS10S1100100_29 implements Runnable {
    /**
     * Cases 1 and 2 pass this to elapsedTime together with the record's own startTime; cases 0 and
     * 3 pass it on unchanged.
     */
    public long startTime;
    /**
     * A request id in cases 0 to 2, and the order payload string in case 3.
     */
    public String requestId;
    public Object target;
    public final int taskType;

    public ARunnableS10S1100100_29(FrescoTraceReporter reporter, ImageRequestInfo request, String requestId, boolean flag, long startTime, int taskType) {
        this.taskType = taskType;
        this.target = reporter;
        this.requestId = requestId;
        this.startTime = startTime;
    }

    public ARunnableS10S1100100_29(Object target, String requestId, long startTime, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.requestId = requestId;
        this.startTime = startTime;
    }

    public static final void runShotScreen(ARunnableS10S1100100_29 task) {
        TraceSection.begin("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$3");
        try {
            EcTakePhotoActivity activity = (EcTakePhotoActivity) task.target;
            VERecorder recorder = activity.recorder;
            // Without a recorder the recorder call is skipped and the jump still happens.
            if (recorder != null) {
                recorder.LJJLIIIIJ();
            }
            String requestId = task.requestId;
            PageType pageType = PageType.TAKE_PHOTO;
            // Jumps with the TAKE_PHOTO page type, three null arguments and the stored time.
            activity.jumpToResult(requestId, pageType, null, null, null, task.startTime);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$3");
    }

    public static final void runCancelRequest(ARunnableS10S1100100_29 task) {
        TraceSection.begin("FrescoTraceListener@156d.onRequestCancellation$1");
        try {
            task.cancelRequest();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("FrescoTraceListener@156d.onRequestCancellation$1");
    }

    public static final void runIntermediateResult(ARunnableS10S1100100_29 task) {
        TraceSection.begin("FrescoTraceListener@156d.onRequestIntermediateResult$1");
        try {
            FrescoTraceReporter reporter = (FrescoTraceReporter) task.target;
            String requestId = task.requestId;
            long timestamp = task.startTime;
            // A missing record, one never added or already removed by a cancellation, leaves
            // nothing to stamp.
            RequestTraceInfo info = reporter.requests.get(requestId);
            if (info != null && info.pendingFirstIntermediate) {
                // The flag is cleared before the JSON check, so only the first intermediate result
                // for a request is considered. Later results write nothing, and neither does a
                // record whose json is null.
                info.pendingFirstIntermediate = false;
                JSONObject json = info.json;
                if (json != null) {
                    try {
                        // A JSONException here is dropped; the flag stays cleared either way.
                        json.put("first_intermediate_result", FrescoTraceReporter.elapsedTime(timestamp, Long.valueOf(info.startTime)));
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("FrescoTraceListener@156d.onRequestIntermediateResult$1");
    }

    public static final void runPostQueryOrder(ARunnableS10S1100100_29 task) {
        TraceSection.begin("MinisRechargeBeanTask@c3fd.postQueryOrderTask$1");
        try {
            MinisRechargeBeanTask beanTask = (MinisRechargeBeanTask) task.target;
            // The requestId field carries the payload here, and queryOrder takes the time first.
            String payload = task.requestId;
            long startTime = task.startTime;
            beanTask.queryOrder(startTime, payload);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("MinisRechargeBeanTask@c3fd.postQueryOrderTask$1");
    }

    public final void cancelRequest() {
        FrescoTraceReporter reporter = (FrescoTraceReporter) this.target;
        String requestId = this.requestId;
        long requestDuration = this.startTime;
        // Removing the record means a later intermediate-result task for the same id finds
        // nothing, and a repeated cancellation reports nothing.
        RequestTraceInfo info = reporter.requests.remove(requestId);
        if (info != null) {
            // The debug line is built only when Fresco debug logging is on; it shows the stored
            // time, the id and the value from elapsedTime.
            boolean debugEnabled = FrescoConfig.debugLogEnabled;
            if (debugEnabled) {
                long elapsed = FrescoTraceReporter.elapsedTime(requestDuration, info.startTime);
                Object[] args = new Object[]{requestDuration, requestId, elapsed};
                String message = CommonUtils.formatMessage(null, "time %d: onRequestCancellation: {requestId: %s, elapsedTime: %d ms}", args);
                AppLogger.log("Fresco", message);
            }
            JSONObject json = info.json;
            try {
                // These puts run in order inside one try, so a JSONException on any of them skips
                // the rest, including retry_open.
                json.put("load_status", "cancel");
                json.put("duration", FrescoTraceReporter.elapsedTime(requestDuration, Long.valueOf(info.startTime)));
                json.put("timestamp", Long.valueOf(info.startTime));
                // only acquires and releases the lock
                synchronized (PreloadLock.getInstance()) {
                }
                json.put("retry_open", 0);
            } catch (JSONException e) {
                ErrorLogger.error("FrescoTraceListener", e, "");
            }
            // A missing is_request_network reads as false.
            boolean isRequestNetwork = json.optBoolean("is_request_network", false);
            // The record's cacheFlag and the network flag vary per request; the null first
            // argument and the fixed false and true are the same for every cancellation.
            FrescoTraceReporter.reportRequest(null, requestId, info.cacheFlag, json, false, isRequestNetwork, true);
            // The same JSON object is then sent as a report.
            FrescoTraceReporter.sendReport(null, json);
        }
    }

    @Override
    public final void run() {
        // Type codes outside 0 to 3 do nothing.
        switch (taskType) {
            case 0:
                runShotScreen(this);
                return;
            case 1:
                runCancelRequest(this);
                return;
            case 2:
                runIntermediateResult(this);
                return;
            case 3:
                runPostQueryOrder(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
