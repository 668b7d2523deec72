/*
 * Resumption state for PoiPostPageShareVM.tryLoadMoreByTag. Each invokeSuspend call saves the
 * resumed value, flags label, and calls tryLoadMoreByTag on the stored view model with two nulls
 * and itself, timed by TraceLogger begin and end using the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM", f = "PoiPostPageShareVM.kt", l = {337, 345}, m = "tryLoadMoreByTag")
public final class PoiPostPageShareVmTryLoadMoreByTagContinuation extends ContinuationImpl {
    // L$0 and L$1 are typed PoiListApi.PostTag and PoiPostPageShareVM, but this class itself
    // neither reads nor sets them.
    public PoiListApi.PostTag L$0;
    public PoiPostPageShareVM L$1;
    public int label;
    public Object result;

    public final PoiPostPageShareVM this$0;

    // Passes the caller's continuation to ContinuationImpl as completion and keeps the view model
    // for the call in invokeSuspend.
    public PoiPostPageShareVmTryLoadMoreByTagContinuation(PoiPostPageShareVM poiPostPageShareVM, Continuation<? super PoiPostPageShareVmTryLoadMoreByTagContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiPostPageShareVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object tryLoadMoreByTag;
        TraceLogger.begin("PoiPostPageShareVM@c034.tryLoadMoreByTag$1");
        this.result = obj;
        // Sets the sign bit and leaves the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        tryLoadMoreByTag = this.this$0.tryLoadMoreByTag(null, null, this);
        TraceLogger.end("PoiPostPageShareVM@c034.tryLoadMoreByTag$1");
        return tryLoadMoreByTag;
    }
}
