/*
 * Continuation that holds the suspended state of PoiRevisitOperator.fetchMapAndPoiList, with
 * label, savedResult and the PoiMapModeRequest kept between suspensions. invokeSuspend records the
 * value it is resumed with, marks label and calls the operator again with this object as its
 * continuation, bracketed by a begin and end trace.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.poi.mapmode.api.PoiMapModeRepository$operator$1", f = "PoiMapModeRepository.kt", l = 18, m = "fetchMapAndPoiList")
public final class MapModeFetchContinuation extends SuspendContinuationImpl {
    public int label;
    public Object savedResult;
    public final PoiRevisitOperator operator;

    public PoiMapModeRequest request;

    public MapModeFetchContinuation(final PoiRevisitOperator operator, final Continuation<? super MapModeFetchContinuation> continuation) {
        super((Continuation)continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.begin("PoiMapModeRepository@190d.operator$1$fetchMapAndPoiList$1");
        this.savedResult = savedResult;
        // OR-ing in Integer.MIN_VALUE makes label negative but leaves its low bits, the resume
        // point, unchanged.
        this.label |= Integer.MIN_VALUE;
        final Object fetchMapAndPoiList = this.operator.fetchMapAndPoiList(null, this);
        TraceLogger.end("PoiMapModeRepository@190d.operator$1$fetchMapAndPoiList$1");
        return fetchMapAndPoiList;
    }
}
