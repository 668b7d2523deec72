/*
 * Suspension frame for the shared view model's onLoadMore. It keeps the resume point and the
 * delivered value, and re-enters onLoadMore with null and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM", f = "PoiAmusementListSharedVM.kt", l = {136}, m = "onLoadMore")
public final class PoiAmusementListLoadMoreContinuation extends ContinuationImpl {
    // Resume point; its sign bit is set below so the re-entered call knows it is a resumption.
    public int label;
    // Value passed to invokeSuspend, kept on the frame for onLoadMore.
    public Object result;
    public final PoiAmusementListSharedVM viewModel;

    public PoiAmusementListLoadMoreContinuation(PoiAmusementListSharedVM poiAmusementListSharedVM, Continuation<? super PoiAmusementListLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = poiAmusementListSharedVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PoiAmusementListSharedVM@e0b1.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns the outcome unchanged, either the final value or the suspended marker, inside a
        // trace section named after the resumed method.
        Object outcome = this.viewModel.onLoadMore(null, this);
        MethodTrace.end("PoiAmusementListSharedVM@e0b1.onLoadMore$1");
        return outcome;
    }
}
