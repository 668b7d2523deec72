/*
 * Suspension frame for the shared view model's loadVideoList. On resume it stores the delivered
 * value and calls loadVideoList again with null and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM", f = "PoiAmusementListSharedVM.kt", l = {188}, m = "loadVideoList")
public final class PoiAmusementListLoadVideosContinuation extends ContinuationImpl {
    // Resume point; the sign bit set in invokeSuspend flags the next call as a resumption, not a
    // fresh start.
    public int label;
    // Holds the value handed in on resume for the re-entered loadVideoList.
    public Object result;
    public final PoiAmusementListSharedVM viewModel;

    public PoiAmusementListLoadVideosContinuation(PoiAmusementListSharedVM poiAmusementListSharedVM, Continuation<? super PoiAmusementListLoadVideosContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = poiAmusementListSharedVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PoiAmusementListSharedVM@e0b1.loadVideoList$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever loadVideoList yields, a finished result or the suspended marker,
        // without change.
        Object outcome = this.viewModel.loadVideoList(null, this);
        MethodTrace.end("PoiAmusementListSharedVM@e0b1.loadVideoList$1");
        return outcome;
    }
}
