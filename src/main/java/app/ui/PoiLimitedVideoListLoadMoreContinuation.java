/*
 * Suspension frame for the limited video list's onLoadMore. On resume it records the delivered
 * value and re-enters onLoadMore with null and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM", f = "PoiLimitedVideoListVM.kt", l = {127}, m = "onLoadMore")
public final class PoiLimitedVideoListLoadMoreContinuation extends ContinuationImpl {
    // Resume point; the sign bit set in invokeSuspend marks a resumption instead of a fresh call.
    public int label;
    // Keeps the value passed to invokeSuspend for the re-entered method.
    public Object result;
    public final PoiLimitedVideoListVM viewModel;

    public PoiLimitedVideoListLoadMoreContinuation(PoiLimitedVideoListVM poiLimitedVideoListVM, Continuation<? super PoiLimitedVideoListLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = poiLimitedVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PoiLimitedVideoListVM@6ffe.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result, either the final value or the suspended marker, goes back unchanged once the
        // trace section ends.
        Object outcome = this.viewModel.onLoadMore(null, this);
        MethodTrace.end("PoiLimitedVideoListVM@6ffe.onLoadMore$1");
        return outcome;
    }
}
