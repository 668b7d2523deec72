/*
 * Logs and reports the outcome of one API call: kind 0 handles a successful BaseResponse and kind
 * 1 handles a Throwable. Both read the API name, tag and start time captured at construction and
 * write a line through LinkMicALogger. When a non-empty module key prefix is found, both also
 * report a code, event name and duration to FunctionCallTracker.
 */
package Y;

import app.ui.ApiException;
import app.ui.Clock;
import app.ui.Consumer2;
import app.ui.FunctionCallTracker;
import app.ui.LinkMicALogger;
import app.ui.LiveModelUtils;
import app.ui.PlayKeyUtils;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.network.response.BaseResponse;

public class LogApiConsumer implements Consumer2 {
    public String apiName;
    public String apiTag;
    /**
     * Both handlers subtract this from Clock.now() to get the duration, so it must come from the
     * same clock; for example, a start of 1000 and a now of 1350 report 350.
     */
    public long startTime;
    public final int kind;
    public LogApiConsumer(String apiName, long startTime, String apiTag, int kind) {
        this.kind = kind;
        this.apiName = apiName;
        this.startTime = startTime;
        this.apiTag = apiTag;
    }

    public static final void onSuccess(LogApiConsumer logApiConsumerVar, Object resultObj) {
        TraceLogger.begin("IMultiGuestPlayApiKt@7d5e.logApi$1");
        BaseResponse response = (BaseResponse) resultObj;
        String logTag = PlayKeyUtils.buildLogTag(logApiConsumerVar.apiName, logApiConsumerVar.apiTag);
        StringBuilder log = StringBuilderUtils.newBuilder();
        // The message is apiTag followed by " success logId=" and the response's logId; the
        // response must be non-null, since logId is read without a check.
        LinkMicALogger.iWithDefaults(12, logTag, StringBuilderUtils.build(log.append(logApiConsumerVar.apiTag).append(" success logId=").append(response.logId)), null, null);
        String eventKey = LiveModelUtils.getModuleKeyPrefix(logApiConsumerVar.apiName);
        // An empty prefix skips the metric report; the log line above is still written.
        if (eventKey.length() > 0) {
            String eventName = LiveModelUtils.getEventName(logApiConsumerVar.apiName);
            String eventValue = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(eventKey).append(LiveModelUtils.getApiSuffix(logApiConsumerVar.apiTag)));
            long duration = Clock.now() - logApiConsumerVar.startTime;
            // On success, the response's statusCode is reported as the code and the three trailing
            // strings are empty.
            FunctionCallTracker.reportFunctionCall(response.statusCode, eventName, eventValue, duration, "", "", "");
        }
        TraceLogger.end("IMultiGuestPlayApiKt@7d5e.logApi$1");
    }

    public static final void onFailure(LogApiConsumer logApiConsumerVar, Object throwableObj) {
        TraceLogger.begin("IMultiGuestPlayApiKt@7d5e.logApi$2");
        Throwable throwable = (Throwable) throwableObj;
        // On failure, the prefix and event name come from apiTag and the suffix from apiName, and
        // the log tag is built from apiTag then apiName.
        String eventKey = LiveModelUtils.getModuleKeyPrefix(logApiConsumerVar.apiTag);
        if (eventKey.length() > 0) {
            String eventName = LiveModelUtils.getEventName(logApiConsumerVar.apiTag);
            String eventValue = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(eventKey).append(LiveModelUtils.getApiSuffix(logApiConsumerVar.apiName)));
            // PlaybookUtilKt.getErrorCodeOf derives the code from the throwable; a null message is
            // sent as the empty string.
            int errorCode = PlaybookUtilKt.getErrorCodeOf(throwable);
            long duration = Clock.now() - logApiConsumerVar.startTime;
            String message = throwable.getMessage();
            FunctionCallTracker.reportFunctionCall(errorCode, eventName, eventValue, duration, "", "", message == null ? "" : message);
        }
        // An ApiException adds its log id to the error line; any other Throwable logs only its
        // message, which appends as "null" when absent.
        if (throwable instanceof ApiException) {
            String logTag = PlayKeyUtils.buildLogTag(logApiConsumerVar.apiTag, logApiConsumerVar.apiName);
            StringBuilder log = StringBuilderUtils.newBuilder().append(logApiConsumerVar.apiName).append(" fail logId=");
            ApiException apiException = (ApiException) throwable;
            LinkMicALogger.e(logTag, StringBuilderUtils.build(log.append(apiException.getxTtLogId()).append(" throwable.message=").append(apiException.getMessage())), null, null);
        } else {
            LinkMicALogger.e(PlayKeyUtils.buildLogTag(logApiConsumerVar.apiTag, logApiConsumerVar.apiName), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(logApiConsumerVar.apiName).append(" fail throwable.message=").append(throwable.getMessage())), null, null);
        }
        TraceLogger.end("IMultiGuestPlayApiKt@7d5e.logApi$2");
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                LogApiConsumer.onSuccess(this, value);
                break;
            case 1:
                LogApiConsumer.onFailure(this, value);
                break;
            default:
        }
    }
}
