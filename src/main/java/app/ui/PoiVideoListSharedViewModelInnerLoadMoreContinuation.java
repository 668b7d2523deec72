/*
 * Resumption state for PoiVideoListSharedViewModel.innerLoadMore. invokeSuspend records the
 * resumed value, marks label, and calls innerLoadMore with four nulls and this continuation,
 * inside TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel", f = "PoiVideoListSharedViewModel.kt", l = {474}, m = "innerLoadMore")
public final class PoiVideoListSharedViewModelInnerLoadMoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final PoiVideoListSharedViewModel this$0;

    // Hands the caller's continuation to ContinuationImpl as completion and keeps the view model
    // as this$0 for the call in invokeSuspend.
    public PoiVideoListSharedViewModelInnerLoadMoreContinuation(PoiVideoListSharedViewModel poiVideoListSharedViewModel, Continuation<? super PoiVideoListSharedViewModelInnerLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiVideoListSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object innerLoadMore;
        TraceLogger.begin("PoiVideoListSharedViewModel@19b1.innerLoadMore$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit only, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        innerLoadMore = this.this$0.innerLoadMore(null, null, null, null, this);
        TraceLogger.end("PoiVideoListSharedViewModel@19b1.innerLoadMore$1");
        return innerLoadMore;
    }
}
