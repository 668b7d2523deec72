/*
 * Suspension frame for the limited video list's loadVideoList. It stores the resume point and the
 * resumed value, then calls loadVideoList again with null and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM", f = "PoiLimitedVideoListVM.kt", l = {188}, m = "loadVideoList")
public final class PoiLimitedVideoListLoadVideosContinuation extends ContinuationImpl {
    // Resume point; the sign bit set below tells the re-entered call that it is resuming.
    public int label;
    // Value delivered to invokeSuspend, kept here for loadVideoList.
    public Object result;
    public final PoiLimitedVideoListVM viewModel;

    public PoiLimitedVideoListLoadVideosContinuation(PoiLimitedVideoListVM poiLimitedVideoListVM, Continuation<? super PoiLimitedVideoListLoadVideosContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = poiLimitedVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PoiLimitedVideoListVM@6ffe.loadVideoList$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns loadVideoList's result as is: a completed value, or the suspended marker if it
        // pauses once more.
        Object outcome = this.viewModel.loadVideoList(null, this);
        MethodTrace.end("PoiLimitedVideoListVM@6ffe.loadVideoList$1");
        return outcome;
    }
}
