/*
 * Suspension state for PoiMapDetailPageVM.loadPoiListData: its fields keep the loaded response,
 * page state, request data, start and delay times and the two refresh flags across suspension
 * points, and label records where to resume. invokeSuspend saves the delivered result, sets
 * label's sign bit and calls loadPoiListData again with this object as its continuation, inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM;

@DebugInfo(c = "com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM", f = "PoiMapDetailPageVM.kt", l = {407, 428}, m = "loadPoiListData")
public final class PoiListDataContinuation extends SuspendContinuationImpl {
    public int label;
    public Object loadedResponse;
    public Object pageState;
    public final PoiMapDetailPageVM pageVm;
    public Object requestData;
    public Object savedResult;
    public long startTime;
    public long delayTime;
    public boolean isRefresh;
    public boolean forceRefresh;
    
    public PoiListDataContinuation(PoiMapDetailPageVM poiMapDetailPageVM, Continuation<? super PoiListDataContinuation> continuation) {
        super((Continuation)continuation);
        this.pageVm = poiMapDetailPageVM;
    }
    
    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.begin("PoiMapDetailPageVM@b8ac.loadPoiListData$1");
        this.savedResult = savedResult;
        // The OR keeps the low bits that encode the resume point and makes label negative; label 2
        // becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        final Object loadPoiListData = this.pageVm.loadPoiListData(null, false, false, 0L, this);
        TraceLogger.end("PoiMapDetailPageVM@b8ac.loadPoiListData$1");
        return loadPoiListData;
    }
}
