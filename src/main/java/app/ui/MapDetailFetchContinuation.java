/*
 * Continuation that holds the suspended state of PoiMapDetailOperator.fetchMapAndPoiList: label
 * marks the resume point, savedResult holds the value delivered on resumption, and request keeps
 * the argument. On resume, invokeSuspend stores the result, flags label and calls
 * fetchMapAndPoiList again with this object as its continuation, inside a trace section.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.poi.mapdetail.api.PoiMapDetailRepository$operator$1", f = "PoiMapDetailRepository.kt", l = 20, m = "fetchMapAndPoiList")
public final class MapDetailFetchContinuation extends SuspendContinuationImpl {
    public int label;
    public Object savedResult;
    public final PoiMapDetailOperator operator;

    public PoiFeedRequest request;

    public MapDetailFetchContinuation(final PoiMapDetailOperator operator, final Continuation<? super MapDetailFetchContinuation> continuation) {
        super((Continuation)continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.begin("PoiMapDetailRepository@9ebd.operator$1$fetchMapAndPoiList$1");
        this.savedResult = savedResult;
        // Sets the sign bit while keeping the lower bits that hold the resume point; for example,
        // label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        final Object fetchMapAndPoiList = this.operator.fetchMapAndPoiList(null, this);
        TraceLogger.end("PoiMapDetailRepository@9ebd.operator$1$fetchMapAndPoiList$1");
        return fetchMapAndPoiList;
    }
}
