/*
 * Resumption state for PoiPostPageShareVM.onLoadMore. invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and calls onLoadMore with null and this continuation inside a
 * trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM", f = "PoiPostPageShareVM.kt", l = {226, 230}, m = "onLoadMore")
public final class PoiPostPageShareVmOnLoadMoreContinuation extends ContinuationImpl {
    // L$0 and L$1 are public, and this class never reads or writes them.
    public PoiPostLoadMoreState L$0;
    public Object L$1;
    public int label;
    public Object result;

    public final PoiPostPageShareVM this$0;

    public PoiPostPageShareVmOnLoadMoreContinuation(PoiPostPageShareVM poiPostPageShareVM, Continuation<? super PoiPostPageShareVmOnLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiPostPageShareVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object onLoadMore;
        TraceLogger.begin("PoiPostPageShareVM@c034.onLoadMore$1");
        this.result = obj;
        // Only the sign bit changes: label 0 becomes Integer.MIN_VALUE and label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        onLoadMore = this.this$0.onLoadMore(null, this);
        TraceLogger.end("PoiPostPageShareVM@c034.onLoadMore$1");
        return onLoadMore;
    }
}
