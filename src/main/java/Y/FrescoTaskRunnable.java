/*
 * Runs two kinds of deferred image-loading telemetry work, each inside a TraceLogger section, with
 * throwables screened by ExceptionFilter. Kind 0 finishes a failed request: it removes the
 * request's RequestState from the trace listener, derives an error code and status from the
 * throwable, fills the state's monitor JSON and reports it. Kind 1 handles an asynchronous network
 * response: it gathers timing, header, retry and status data into a new JSON object and passes it
 * to RequestTimesHelper's monitor and logger. The five fields are reinterpreted per kind, so the
 * creator must supply objects of the types each handler casts to.
 */
package Y;

import X.ApiCall;
import X.ApiResponse;
import X.AppLogger4;
import X.BaseRequestInfo;
import X.CodedFetchException;
import X.Collectable;
import X.CronetException;
import X.CronetNetworkError;
import X.DiskCacheMode;
import X.ExceptionFilter;
import X.FetchConfig;
import X.FetchError3;
import X.FetchMessageException;
import X.FetchMonitor;
import X.FetchState;
import X.FrescoMonitorConfig;
import X.FrescoRequestInfo;
import X.FrescoTraceListener;
import X.HttpHeader2;
import X.HttpStatusException;
import X.ImageErrorCodes;
import X.ImageLoadException;
import X.ImageMessageException;
import X.InstanceHolder23;
import X.Logger35;
import X.RequestInfo3;
import X.RequestRecord;
import X.RequestState;
import X.RequestTimesHelper;
import X.ResponseInfo3;
import X.ThreadPolicyGuard;
import X.TraceLogger;
import X.ViewUtils5;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ttnet.TTNetInit;
import com.ttnet.org.chromium.net.impl.NetworkExceptionImpl;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrescoTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Kind 0 stores FrescoTraceListener, FrescoRequestInfo, request id, end time and Throwable;
     * kind 1 stores FetchState, ApiCall, image URL, image size and ApiResponse.
     */
    public Object manager = (Object) null;
    public Object request = (Object) null;
    public String requestId = (String) null;
    public long imageSize = 0;
    public Object result = (Object) null;

    public FrescoTaskRunnable(Object manager, Object request, String requestId, long imageSize, Object result, int kind) {
        this.kind = kind;

        this.manager = manager;
        this.request = request;
        this.requestId = requestId;
        this.imageSize = imageSize;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FrescoTaskRunnable.runRequestFailure(this);
                return;
            case 1:
                FrescoTaskRunnable.runAsyncResponse(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void runRequestFailure(final FrescoTaskRunnable frescoTaskRunnable) {
        TraceLogger.begin("FrescoTraceListener@156d.onRequestFailure$1");
        try {
            frescoTaskRunnable.logRequestFailure();
        } catch (Throwable $ex) {
            // A throwable the filter rejects is rethrown and TraceLogger.end is skipped; accepted
            // throwables are dropped, so the trace section still closes.
            if (!ExceptionFilter.shouldSwallow($ex)) throw $ex;
        }
        TraceLogger.end("FrescoTraceListener@156d.onRequestFailure$1");
    }

    public static final void runAsyncResponse(final FrescoTaskRunnable fetchTask) {
        TraceLogger.begin("FrescoTTNetFetcher@4e50.fetchWithTtnet$1$onAsyncResponse$1");
        try {
            fetchTask.handleAsyncResponse();
        } catch (Throwable $ex) {
            if (!ExceptionFilter.shouldSwallow($ex)) throw $ex;
        }
        TraceLogger.end("FrescoTTNetFetcher@4e50.fetchWithTtnet$1$onAsyncResponse$1");
    }

    public final void logRequestFailure() {
        final FrescoTraceListener traceListener = (FrescoTraceListener) manager;
        final FrescoRequestInfo imageRequest = (FrescoRequestInfo) request;
        final String _requestId = requestId;
        final long _endTime = imageSize;
        final Throwable throwable = (Throwable) result;
        traceListener.getClass();

        ThreadPolicyGuard.checkThread();
        // Removing the state makes the report one-shot: a second failure for the same id, or an id
        // never registered, finds null and returns without logging or reporting anything.
        RequestState instance = traceListener.requestStates.remove(_requestId);
        if (instance == null) {
            return;
        }
        JSONObject jSONObject = instance.monitorData;
        // This first debug line is written before the monitor JSON is filled, so it has no
        // scene_tag; the second debug line at the end adds it.
        if (FrescoMonitorConfig.debugLog) {
            String errorMessage;

            if (throwable != null) { 
                errorMessage = throwable.toString();
            } else {
                errorMessage = "";
            }
                
            Object[] varargs = {_endTime, imageRequest.uri.toString(), _requestId, FrescoTraceListener.elapsedTime(_endTime, instance.startTime), errorMessage};
            String log = ViewUtils5.format(null, "time %d: onRequestFailure: {url: %s, requestId: %s, elapsedTime: %d ms, throwable: %s}", varargs);

            // errorMessage is "" for a null throwable, and the log is suppressed when
            // isIgnoredError matches the message.
            if (!FrescoTraceListener.isIgnoredError(errorMessage)) {
                AppLogger4.logError("Fresco", log, throwable);
            }
        }

        boolean fromNetwork;
        boolean checkSourceUriType = FrescoMonitorConfig.checkSourceUriType;

        // With checkSourceUriType on, only sourceUriType 0 counts as network; otherwise the flag
        // comes from the monitor data and defaults to false when is_request_network is absent.
        if (checkSourceUriType) {
            if (imageRequest.sourceUriType == 0) {
                fromNetwork = true;
            } else {
                fromNetwork = false;
            }
        } else {
            fromNetwork = jSONObject.optBoolean("is_request_network", false);
        }

        int errorCode;
        // The first matching branch wins, so order matters. A null throwable gives 200, and an
        // IOException whose message contains "request canceled" gives -999. A CronetException with
        // status 404 gives -1011, while one with status 0 gives its internal Cronet code. Anything
        // unmatched falls to 1, which later marks the error as non-specific.
        if (throwable == null) {
            errorCode = 200;
        } else if (throwable instanceof ImageLoadException) {
            errorCode = 43;
        } else if ((throwable instanceof IOException) && throwable.getMessage() != null && throwable.getMessage().contains("request canceled")) {
            errorCode = -999;
        } else if (throwable instanceof HttpStatusException) {
            errorCode = -1011;
        } else if (throwable instanceof NetworkExceptionImpl) {
            errorCode = ((CronetNetworkError)throwable).getCronetInternalErrorCode();
        } else if (throwable instanceof CronetException) { 
            CronetException cronetException = (CronetException) throwable;
            if (cronetException.getStatusCode() == 0) { 
                errorCode = cronetException.getCronetInternalErrorCode();
            } else {
                errorCode = -1011;
            }
        } else if (throwable instanceof CodedFetchException) {
            errorCode = ((CodedFetchException)throwable).getErrorCode();
        } else {
            errorCode = 1;
        }
        try {
            Object scene_tag = instance.sceneTag;
            // scene_tag is written only for a String or for an object whose toString is non-empty;
            // a null tag leaves the key absent.
            if (scene_tag instanceof String) {
                jSONObject.put("scene_tag", scene_tag);
            } else if (scene_tag != null && !TextUtils.isEmpty(scene_tag.toString())) {
                jSONObject.put("scene_tag", instance.sceneTag.toString());
            }
            jSONObject.put("load_status", "fail");
            jSONObject.put("duration", FrescoTraceListener.elapsedTime(_endTime, Long.valueOf(instance.startTime)));
            jSONObject.put("err_code", errorCode);
            if (throwable instanceof FetchError3) {
                jSONObject.put("mdl_err_code", ((FetchError3)throwable).getMIOErrorCode());
            }
            // err_desc prefers the exception's own message, and Cronet and HTTP status messages
            // override the other two types; if the chosen message is null or empty, the full stack
            // trace from Log.getStackTraceString is stored instead.
            String throwableErrorMessage = null;
            if (throwable instanceof FetchMessageException) {
                throwableErrorMessage = ((FetchMessageException)throwable).getErrorMessage();
            } else if (throwable instanceof ImageMessageException) {
                throwableErrorMessage = ((ImageMessageException)throwable).getErrorMessage();
            }
            if (throwable instanceof CronetException 
                || throwable instanceof HttpStatusException) {
                throwableErrorMessage = throwable.getMessage();
            }

            jSONObject.put("err_desc", TextUtils.isEmpty(throwableErrorMessage) ? Log.getStackTraceString(throwable) : throwableErrorMessage);
            jSONObject.put("timestamp", Long.valueOf(instance.startTime));
            jSONObject.put("log_type", "image_monitor_v2");
            
            jSONObject.put("log_version", 1);
            jSONObject.put("uri", imageRequest.uri.toString());
            jSONObject.put("image_sdk_version", "1.15.06.2-client");

            synchronized (InstanceHolder23.getInstance()) {
            }
            jSONObject.put("retry_open", 0);
            
            jSONObject.put("source_uri_type", imageRequest.sourceUriType);
            
            jSONObject.put("network_quality", TTNetInit.getEffectiveConnectionType());

        } catch (JSONException e) {
            // A JSONException stops filling at the failing key but is only logged, so the partly
            // filled object is still reported below.
            Logger35.error("FrescoTraceListener", e, "");
        }
        // This report runs for every failure that had a state, whether or not the request came
        // from the network; the network-only report follows.
        FrescoTraceListener.reportMonitor(imageRequest, _requestId, instance.sceneTag, jSONObject, false, fromNetwork, false);
        FrescoTraceListener.appendRequestInfo(imageRequest, jSONObject);

        if (fromNetwork) {
            JSONObject imageJSONObject;
            int image_status;

            // Sets image_status: a message containing "canceled" or "Canceled" gives 2, and
            // "network not available" gives 3. Any other message, a null or empty message, or a
            // null throwable gives 1. E.g. "Request canceled by user" gives 2.
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null && message.length() != 0) {
                    if (message.contains("canceled") || message.contains("Canceled")) {
                        image_status = 2;
                    } else if (message.contains("network not available")) {
                        image_status = 3;

                    } else {
                        image_status = 1;
                    }
                } else {
                    image_status = 1;
                }
            } else {
                image_status = 1;
            }
            try {
                imageJSONObject = jSONObject.optJSONObject("image_monitor_data");
                // These fields are added only when the monitor data already holds an
                // image_monitor_data object; otherwise only the report below runs.
                if (imageJSONObject != null) {
                    imageJSONObject.put("image_status", image_status);
                    // Any code other than the fallback 1 counts as specific, including 200 for a
                    // null throwable and -999 for cancellation.
                    boolean hasSpecificCode = false;
                    if (errorCode != 1) {
                        hasSpecificCode = true;
                    }
                    imageJSONObject.put("image_load_error_code", ImageErrorCodes.fromThrowable(throwable, hasSpecificCode));
                    boolean equals = imageRequest.diskCacheMode.equals(DiskCacheMode.DEFAULT);
                    // 0 when the request uses DiskCacheMode.DEFAULT, 1 for any other mode.
                    imageJSONObject.put("disk_cache_type", equals ? 0 : 1);
                }
            } catch (JSONException e2) {
                ViewUtils5.logException(e2);
            }
            // Sent after the image-specific fields so that the report includes them; it is called
            // even when image_monitor_data was missing or a JSONException occurred.
            FrescoMonitorConfig.report(false, _requestId, jSONObject);
        }
        
        if (FrescoMonitorConfig.debugLog) {
            String errorMsg;
            
            if (throwable != null) {
                errorMsg = throwable.toString();
            } else {
                errorMsg = "";
            }
            Object[] varargs = {_endTime, imageRequest.uri.toString(), _requestId, FrescoTraceListener.elapsedTime(_endTime, instance.startTime), errorMsg, jSONObject.optString("scene_tag")};
            String log = ViewUtils5.format(null, "time %d: onRequestFailure: {url: %s, requestId: %s, elapsedTime: %d ms, throwable: %s, scene_tag: %s}", varargs);

            if (!FrescoTraceListener.isIgnoredError(errorMsg)) {
                AppLogger4.logError("Fresco", log, throwable);
            }
        }
        ThreadPolicyGuard.checkThread();
    }

    public final void handleAsyncResponse() {
        // A JSONException from any put silently aborts the remaining steps, including the monitor
        // callback and logTimes.
        try {
            // Every value goes into a new object that starts with image_size; unlike the failure
            // path, no RequestState is consulted.
            JSONObject jSONObject1 = new JSONObject();
            JSONObject obtain_image_monitor_data = jSONObject1;
            obtain_image_monitor_data.put("image_size", imageSize);
            // Collecting metrics and capturing the RequestInfo3 are best effort: any throwable,
            // including a failed cast, is ignored, and requestInfo keeps whatever it held before.
            try {
                final ApiCall requestWrapper = (ApiCall) request;
                
                if (requestWrapper instanceof Collectable) {
                    ((Collectable) requestWrapper).doCollect();
                }
                Object trafficStats = ((ApiResponse) result).rawResponse.requestInfo;
                if (trafficStats instanceof RequestInfo3) {
                    ((FetchState) manager).requestInfo = (RequestInfo3) trafficStats;
                }
            } catch (Throwable th) {
                // collecting request metrics is best effort
            }
            RequestTimesHelper requestTimesHelper = ((FetchState) manager).timesHelper;
            RequestRecord requestRecord = ((FetchState) manager).record;
            String imageUrl = requestId;
            boolean isVideo = ((FetchState) manager).isVideo;
            List<HttpHeader2> extraHeaderList = ((ApiResponse) result).rawResponse.headers;
            long imageSize = this.imageSize;
            
            requestTimesHelper.getClass();
            RequestTimesHelper.recordResponse(requestRecord, imageUrl, isVideo, extraHeaderList, imageSize);
            // Only when a RequestInfo3 is present does this method stamp record.endTime and
            // requestInfo.finishTime with the same current time, copy the response time into the
            // record and attach the request log.
            if (((FetchState) manager).requestInfo != null) {
                long currentTimeMillis = System.currentTimeMillis();
                
                RequestRecord requestRecord2 = ((FetchState) manager).record;
                RequestInfo3 requestInfo = ((FetchState) manager).requestInfo;
                requestRecord2.responseTime = requestInfo.responseTime;
                requestRecord2.endTime = currentTimeMillis;
                requestInfo.requestLog = ((FetchState) manager).requestLog;
                requestInfo.finishTime = currentTimeMillis;
                RequestTimesHelper.fillRequestInfo(requestInfo, ((ApiResponse) result).rawResponse.headers, ((FetchState) manager).fetchOptions, null);
                BaseRequestInfo baseRequestInfo = ((FetchState) manager).requestInfo;
                JSONObject jSONObject2 = baseRequestInfo.extraInfo;
                
                Object retryValue;
                int incrementAndGet;
                // retryCount is removed from extraInfo, so it is added to the record only once;
                // e.g. a record count of 1 and an extra value of 2 store 3, while a missing or
                // non-Integer value adds 0.
                if (jSONObject2 != null && (retryValue = jSONObject2.remove("retryCount")) instanceof Integer) {
                    incrementAndGet = (Integer) retryValue;
                } else {
                    incrementAndGet = 0;
                }
                obtain_image_monitor_data.put("retryCount", ((FetchState) manager).record.retryCount += incrementAndGet);
            }
            ResponseInfo3 image_response = new ResponseInfo3();
            image_response.response = (ApiResponse) result;
            FetchConfig config = ((FetchState) manager).record.config;
            if (config != null && config.getOptions() != null && ((FetchState) manager).record.config.getOptions().verifyUrl && !TextUtils.isEmpty(((FetchState) manager).originalUrl)) {
                ((FetchState) manager).originalUrl.equals(((ApiResponse) result).rawResponse.url);
            }
            // http_status, requestId and the timings are read after the retry update, so they
            // reflect the stamped end time.
            obtain_image_monitor_data.put("http_status", ((ApiResponse) result).rawResponse.status);
            obtain_image_monitor_data.put("requestId", ((FetchState) manager).record.getRequestId());
            RequestTimesHelper.appendTimings(obtain_image_monitor_data, ((FetchState) manager).record);
            FetchMonitor monitor = RequestTimesHelper.monitor;
            // The monitor is a static field and may be null, in which case nothing is reported;
            // otherwise the duration is endTime minus startTime, e.g. start 1000 and end 1250 give
            // 250 ms.
            if (monitor != null) {
                RequestRecord monitorRecord = ((FetchState) manager).record;
                long endTime = monitorRecord.endTime;
                long startTime = monitorRecord.startTime;
                monitor.onFetchFinished(endTime - startTime, startTime, image_response, ((FetchState) manager).requestInfo, obtain_image_monitor_data);
            }
           
            // The helper and record are read again from the FetchState before logging, so logTimes
            // uses their current values.
            requestTimesHelper = ((FetchState) manager).timesHelper;
            requestRecord = ((FetchState) manager).record;

            long longValue = requestRecord.endTime - requestRecord.startTime;
            requestTimesHelper.getClass();
            RequestTimesHelper.logTimes(requestRecord, true, longValue);

        } catch (JSONException e) {
        }
    }
}
