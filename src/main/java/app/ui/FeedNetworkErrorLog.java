/*
 * Deferred builder for the JSON record of a failed feed request. The constructor only stores what
 * FeedNetworkLogReporter.reportError gathered, and invoke turns it into ten key/value pairs when
 * the dispatched task runs it. Values that could not be obtained go in as null, such as byte
 * counts without a captured report or a parse duration without timing. The boxed error code and
 * report are read at invoke time, so they reflect whatever the boxes hold then.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FeedNetworkErrorLog extends BaseLambda implements Function0 {

    /**
     * Holds the report taken from a CronetRequestException, or stays empty for other errors.
     */
    public final ValueBox<ErrorReport2> infoRef;
    public final Exception error;
    public final FeedRequestParams3 requestParams;
    /**
     * Holds the Cronet internal code, or 10000 for any other exception.
     */
    public final IntHolder errorCode;
    public final boolean noNetwork;
    /**
     * Null when the request params carried no timing.
     */
    public final Long totalDuration;
    /**
     * Null unless stored network info was found under the report's request key.
     */
    public final Integer retryCount;

    public FeedNetworkErrorLog(ValueBox<ErrorReport2> infoRef,
                                Exception error,
                                FeedRequestParams3 requestParams,
                                IntHolder errorCode,
                                boolean noNetwork,
                                Long totalDuration,
                                Integer retryCount) {
        super(0);
        this.infoRef = infoRef;
        this.error = error;
        this.requestParams = requestParams;
        this.errorCode = errorCode;
        this.noNetwork = noNetwork;
        this.totalDuration = totalDuration;
        this.retryCount = retryCount;
    }

    @Override
    public final Object invoke() {
        ValueBox<ErrorReport2> infoRef = this.infoRef;
        Exception error = this.error;
        FeedRequestParams3 requestParams = this.requestParams;
        IntHolder errorCode = this.errorCode;
        boolean noNetwork = this.noNetwork;
        Long totalDuration = this.totalDuration;
        Integer retryCount = this.retryCount;

        // ---- Pair 1: send_bytes ----
        RequestInfo3 persistRequestInfo = infoRef.element;
        Long sendBytes;
        // Both byte counts need the captured report; without it they are logged as null.
        if (persistRequestInfo != null) {
            sendBytes = Long.valueOf(persistRequestInfo.sendBytes);
        } else {
            sendBytes = null;
        }
        Pair p1 = new Pair("send_bytes", sendBytes);

        // ---- Pair 2: received_bytes ----
        Long receivedBytes;
        if (persistRequestInfo != null) {
            receivedBytes = Long.valueOf(persistRequestInfo.receivedBytes);
        } else {
            receivedBytes = null;
        }
        Pair p2 = new Pair("received_bytes", receivedBytes);

        // ---- Pair 3: is_success = Integer.valueOf(0) ----
        Pair p3 = new Pair("is_success", 0);

        // ---- Pair 4: err_msg ----
        String errMsg = error.getMessage();
        // Throwable.getMessage returns null for exceptions built without a message, which gives a
        // null err_msg.
        Pair p4 = new Pair("err_msg", errMsg);

        // ---- Pair 5: session_number ----
        Integer sessionNumber = requestParams.sessionNumber;
        // The boxed session number is copied as is, null included.
        Pair p5 = new Pair("session_number", sessionNumber);

        // ---- Pair 6: ttnet_err_code ----
        Integer ttnetErrCode = errorCode.element;
        Pair p6 = new Pair("ttnet_err_code", ttnetErrCode);

        // ---- Pair 7: err_no_network ----
        Boolean boolVal = noNetwork ? Boolean.TRUE : Boolean.FALSE;
        // True only when reportError saw a NetworkUnavailableException.
        Pair p7 = new Pair("err_no_network", boolVal);

        // ---- Pair 8: parse_request_duration ----
        Long parseRequestDuration;
        FeedTiming timing = requestParams.timing;
        // The parse duration needs timing; without it the value is null.
        if (timing != null) {
            parseRequestDuration = Long.valueOf(timing.parseRequestDuration);
        } else {
            parseRequestDuration = null;
        }
        Pair p8 = new Pair("parse_request_duration", parseRequestDuration);

        // ---- Pair 9: total_duration ----
        Pair p9 = new Pair("total_duration", totalDuration);

        // ---- Pair 10: retry_count ----
        Pair p10 = new Pair("retry_count", retryCount);

        // jsonify
        JSONObject result = JsonUtils8.build(new Pair[]{p1, p2, p3, p4, p5, p6, p7, p8, p9, p10});

        return result;
    }
}
