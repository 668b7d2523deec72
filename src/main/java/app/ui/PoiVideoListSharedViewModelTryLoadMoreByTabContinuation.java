/*
 * Resumption state for PoiVideoListSharedViewModel.tryLoadMoreByTab. Each invokeSuspend call saves
 * the resumed value, flags label, and calls tryLoadMoreByTab on the stored view model with two
 * nulls and this continuation, between TraceLogger begin and end calls that share one label.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel", f = "PoiVideoListSharedViewModel.kt", l = {421, 440}, m = "tryLoadMoreByTab")
public final class PoiVideoListSharedViewModelTryLoadMoreByTabContinuation extends ContinuationImpl {
    // L$0 and L$1 are typed PoiListApi.PostTab and PoiVideoListSharedViewModel, but nothing in
    // this class reads or assigns them.
    public PoiListApi.PostTab L$0;
    public PoiVideoListSharedViewModel L$1;
    public int label;
    public Object result;

    public final PoiVideoListSharedViewModel this$0;

    // Passes the caller's continuation to ContinuationImpl as completion.
    public PoiVideoListSharedViewModelTryLoadMoreByTabContinuation(PoiVideoListSharedViewModel poiVideoListSharedViewModel, Continuation<? super PoiVideoListSharedViewModelTryLoadMoreByTabContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = poiVideoListSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object tryLoadMoreByTab;
        TraceLogger.begin("PoiVideoListSharedViewModel@19b1.tryLoadMoreByTab$1");
        this.result = obj;
        // Sets the sign bit and keeps the rest, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        tryLoadMoreByTab = this.this$0.tryLoadMoreByTab(null, null, this);
        TraceLogger.end("PoiVideoListSharedViewModel@19b1.tryLoadMoreByTab$1");
        return tryLoadMoreByTab;
    }
}
