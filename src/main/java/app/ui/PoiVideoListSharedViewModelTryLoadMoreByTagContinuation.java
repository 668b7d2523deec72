/*
 * Resumption state for PoiVideoListSharedViewModel.tryLoadMoreByTag. invokeSuspend stores the
 * resumed value, flags label, and calls tryLoadMoreByTag on the stored view model with two nulls
 * and this continuation, between TraceLogger begin and end calls that share one label.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel", f = "PoiVideoListSharedViewModel.kt", l = {388, 399}, m = "tryLoadMoreByTag")
public final class PoiVideoListSharedViewModelTryLoadMoreByTagContinuation extends ContinuationImpl {
    // L$0 and L$1 are typed PoiListApi.PostTag and PoiVideoListSharedViewModel, and this class
    // never reads or assigns them.
    public PoiListApi.PostTag L$0;
    public PoiVideoListSharedViewModel L$1;
    public int label;
    public Object result;

    public final PoiVideoListSharedViewModel this$0;

    // Hands the caller's continuation to ContinuationImpl as completion.
    public PoiVideoListSharedViewModelTryLoadMoreByTagContinuation(PoiVideoListSharedViewModel poiVideoListSharedViewModel, Continuation<? super PoiVideoListSharedViewModelTryLoadMoreByTagContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiVideoListSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object tryLoadMoreByTag;
        TraceLogger.begin("PoiVideoListSharedViewModel@19b1.tryLoadMoreByTag$1");
        this.result = obj;
        // Adds only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        tryLoadMoreByTag = this.this$0.tryLoadMoreByTag(null, null, this);
        TraceLogger.end("PoiVideoListSharedViewModel@19b1.tryLoadMoreByTag$1");
        return tryLoadMoreByTag;
    }
}
