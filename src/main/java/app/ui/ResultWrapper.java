/*
 * An immutable carrier for one result value plus its error report, request info, extra info, trace
 * id and source; callers may pass null for every field but the value.
 */
package app.ui;

public final class ResultWrapper<T> {
    public final ErrorReport2 errorReport;
    public final String extraInfo;
    public final RequestInfoBundle requestInfo;
    public final String source;
    public final String traceId;
    public final T value;

    /**
     * The constructor order is value, errorReport, requestInfo, extraInfo, traceId, source, which
     * differs from the field declaration order.
     */
    public ResultWrapper(T value, ErrorReport2 errorReport, RequestInfoBundle requestInfo, String extraInfo, String traceId, String source) {
        this.value = value;
        this.errorReport = errorReport;
        this.requestInfo = requestInfo;
        this.extraInfo = extraInfo;
        this.traceId = traceId;
        this.source = source;
    }
}
