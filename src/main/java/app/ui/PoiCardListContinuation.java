/*
 * A resume object for fetchPoiCardListData on a PoiRevisitViewModel. It holds two ValueBox slots
 * and a label that the suspended function can use across its suspension. On resume it stores the
 * value, flags the label, and calls the function again with null and itself. It returns whatever
 * that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel", f = "PoiRevisitViewModel.kt", l = {208}, m = "fetchPoiCardListData")
public final class PoiCardListContinuation extends SuspendContinuationImpl {
    public ValueBox cursorA;
    public ValueBox cursorB;
    public Object result;
    public int label;
    public final PoiRevisitViewModel viewModel;

    public PoiCardListContinuation(PoiRevisitViewModel poiRevisitViewModel, Continuation<? super PoiCardListContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = poiRevisitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PoiRevisitViewModel@2086.fetchPoiCardListData$1");
        this.result = obj;
        // Sets the sign bit to flag a resume. A label of 0 becomes 0x80000000, which is distinct
        // from any fresh-start value.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the first argument; the label and result set just above tell the
        // function where to continue.
        Object fetchPoiCardListData = this.viewModel.fetchPoiCardListData(null, this);
        TraceSection.end("PoiRevisitViewModel@2086.fetchPoiCardListData$1");
        return fetchPoiCardListData;
    }
}
