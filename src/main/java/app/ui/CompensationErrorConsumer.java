/*
 * Handles the failure path of a compensation request. It takes the Throwable from the
 * subscription, unwraps its cause, and reports a "fail" compensation response with the elapsed
 * time, an error code and a log id. The three fields are fixed when CompensationRequestTask builds
 * it, and startTime must be the millisecond clock reading taken just before the request went out.
 */
package app.ui;

public final class CompensationErrorConsumer<T> implements Consumer2 {

    public final long startTime;
    public final long roomId;
    public final int operateType;

    public CompensationErrorConsumer(long startTime, long roomId, int operateType) {
        this.startTime = startTime;
        this.roomId = roomId;
        this.operateType = operateType;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FansClubCompensationManager@fd4.realCompensationFansClub$dispose$2");
        Throwable th = (Throwable) obj;
        // Elapsed milliseconds since the request started; e.g. a startTime of 10000 and a clock of
        // 10350 give 350.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        Throwable cause = th.getCause();
        String logId = "";
        String message;
        // Only the two API exception branches replace -1 with a real code; the transport and
        // fallback branches report -1.
        int errorCode = -1;
        if (cause instanceof ApiException) {
            ApiException apiException = (ApiException) cause;
            errorCode = apiException.getErrorCode();
            // The message is the API error text, a comma, then the wrapper's own message; e.g. bad
            // request and HTTP 400 give bad request,HTTP 400.
            message = StringBuilderCache.release(StringBuilderCache.obtain().append(apiException.getErrorMsg()).append(',').append(th.getMessage()));
            String xTtLogId = apiException.getxTtLogId();
            if (xTtLogId != null) {
                logId = xTtLogId;
            }
        } else if (cause instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) cause;
            errorCode = apiServerException.getErrorCode();
            message = StringBuilderCache.release(StringBuilderCache.obtain().append(apiServerException.getErrorMsg()).append(',').append(th.getMessage()));
            String serverLogId = apiServerException.getLogId();
            if (serverLogId != null) {
                logId = serverLogId;
            }
        } else if (cause instanceof TransportException) {
            StringBuilder builder = StringBuilderCache.obtain();
            // A TransportException is read through ServiceErrorBase to reach its message and its
            // traceCode field.
            ServiceErrorBase serviceError = (ServiceErrorBase) cause;
            message = StringBuilderCache.release(builder.append(serviceError.getMessage()).append(',').append(th.getMessage()));
            String traceCode = serviceError.traceCode;
            if (traceCode != null) {
                logId = traceCode;
            }
        } else {
            // This covers any other cause, including none. A null cause appends the text null, so
            // a bare Throwable with message timeout yields null,timeout.
            message = StringBuilderCache.release(StringBuilderCache.obtain().append(cause != null ? cause.getMessage() : null).append(',').append(th.getMessage()));
        }
        FansClubEventReporter.reportCompensationResponse(this.operateType, message, "fail", logId, this.roomId, errorCode, currentTimeMillis);
        TraceLogger.end("FansClubCompensationManager@fd4.realCompensationFansClub$dispose$2");
    }
}
