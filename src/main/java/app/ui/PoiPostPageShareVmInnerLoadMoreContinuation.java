/*
 * Holds resumption state for PoiPostPageShareVM.innerLoadMore. invokeSuspend stores the resumed
 * value, marks label, and calls innerLoadMore with this object as its continuation, between
 * TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM", f = "PoiPostPageShareVM.kt", l = {396}, m = "innerLoadMore")
public final class PoiPostPageShareVmInnerLoadMoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final PoiPostPageShareVM this$0;

    // The caller's continuation becomes this object's completion in ContinuationImpl; this$0 is
    // the view model that invokeSuspend calls back into.
    public PoiPostPageShareVmInnerLoadMoreContinuation(PoiPostPageShareVM poiPostPageShareVM, Continuation<? super PoiPostPageShareVmInnerLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiPostPageShareVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object innerLoadMore;
        TraceLogger.begin("PoiPostPageShareVM@c034.innerLoadMore$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the other bits, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        innerLoadMore = this.this$0.innerLoadMore(null, null, null, null, this);
        TraceLogger.end("PoiPostPageShareVM@c034.innerLoadMore$1");
        return innerLoadMore;
    }
}
