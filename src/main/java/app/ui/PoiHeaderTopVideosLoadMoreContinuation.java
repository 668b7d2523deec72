/*
 * Suspension frame for the top-videos view model's onLoadMore. It holds the resume point, the
 * delivered result and one saved value across pauses, and re-enters onLoadMore with null and
 * itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel", f = "PoiHeaderTopVideosSharedViewModel.kt", l = {183, 196}, m = "onLoadMore")
public final class PoiHeaderTopVideosLoadMoreContinuation extends ContinuationImpl {
    // Extra slot kept on the frame; invokeSuspend neither reads nor writes it.
    public Object savedValue;
    // Resume point; the sign bit set below marks a resumption for the re-entered method.
    public int label;
    // Value handed to invokeSuspend, kept here for onLoadMore.
    public Object result;
    public final PoiHeaderTopVideosSharedViewModel viewModel;

    public PoiHeaderTopVideosLoadMoreContinuation(PoiHeaderTopVideosSharedViewModel poiHeaderTopVideosSharedViewModel, Continuation<? super PoiHeaderTopVideosLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = poiHeaderTopVideosSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PoiHeaderTopVideosSharedViewModel@aafc.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns onLoadMore's outcome unchanged, which can be the suspended marker if it pauses
        // again.
        Object outcome = this.viewModel.onLoadMore(null, this);
        MethodTrace.end("PoiHeaderTopVideosSharedViewModel@aafc.onLoadMore$1");
        return outcome;
    }
}
