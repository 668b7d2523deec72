/*
 * Resumption state for PoiVideoListSharedViewModel.onLoadMore. invokeSuspend keeps the resumed
 * value in result, sets the top bit of label, and calls onLoadMore with null and itself, wrapped
 * in a TraceLogger span.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel", f = "PoiVideoListSharedViewModel.kt", l = {222}, m = "onLoadMore")
public final class PoiVideoListSharedViewModelOnLoadMoreContinuation extends ContinuationImpl {
    // L$0, an Object, and L$1, a long, are public and untouched by this class.
    public Object L$0;
    public long L$1;
    public int label;
    public Object result;

    public final PoiVideoListSharedViewModel this$0;

    public PoiVideoListSharedViewModelOnLoadMoreContinuation(PoiVideoListSharedViewModel poiVideoListSharedViewModel, Continuation<? super PoiVideoListSharedViewModelOnLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        // The caller's continuation becomes the completion passed to ContinuationImpl.
        this.this$0 = poiVideoListSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object onLoadMore;
        TraceLogger.begin("PoiVideoListSharedViewModel@19b1.onLoadMore$1");
        this.result = obj;
        // Only the sign bit is added, so label 0 becomes Integer.MIN_VALUE and label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        onLoadMore = this.this$0.onLoadMore(null, this);
        TraceLogger.end("PoiVideoListSharedViewModel@19b1.onLoadMore$1");
        return onLoadMore;
    }
}
