/*
 * Handles a failed common fetch. The optional report is marked as a request failure, given the
 * error message and sent. The throwable is then logged. Unless that event is intercepted,
 * config_fetch_success is tracked with status 0. All of this runs inside a trace section.
 */
package app.ui;

public final class FetchFailureHandler<T> implements Consumer2 {
    public final FetchReport2 report;

    public FetchFailureHandler(FetchReport2 report) {
        this.report = report;
    }

    @Override
    public final void accept(Object throwable) {
        TraceSection.begin("FetchABTestCommonTask@c5b4.run$result$6");
        Throwable error = (Throwable) throwable;
        FetchReport2 fetchReport = report;
        if (fetchReport != null) {
            fetchReport.setResultCode(ChunkStatus2.REQUEST_FAIL);
            // String.valueOf turns a null message into the text "null" instead of failing.
            fetchReport.appendError(String.valueOf(error.getMessage()));
            fetchReport.reportFetch();
        }
        ErrorLogger3.error(StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("FetchABTestCommonRequest failed, is_combine = false, throwable = ").append(error)));
        if (!LogInterceptApiDelegate.INSTANCE.shouldIntercept("config_fetch_success")) {
            EventParams3 eventParams = new EventParams3();
            eventParams.putSanitized("status", "0");
            eventParams.putSanitized("source", "1");
            EventLogger13.trackEventAll("config_fetch_success", eventParams.params);
        }
        TraceSection.end("FetchABTestCommonTask@c5b4.run$result$6");
    }
}
