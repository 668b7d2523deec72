/*
 * Holds the suspended state of the LikeListVM fetchLikeList coroutine: the view model, a saved
 * value, the resume result and the label.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.assem.LikeListVM;

@DebugMetadata(c = "com.ss.android.ugc.now.interaction.assem.LikeListVM", f = "LikeListVM.kt", l = 119, m = "fetchLikeList")
public final class FetchLikeListContinuation extends SuspendContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final LikeListVM viewModel;

    public FetchLikeListContinuation(LikeListVM likeListVM, Continuation<? super FetchLikeListContinuation> continuation) {
        super(continuation);
        this.viewModel = likeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LikeListVM@32c5.fetchLikeList$1");
        this.result = obj;
        // The sign bit of label is set first, so under the Kotlin coroutine convention the callee
        // treats this object as its resumed frame.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the three other arguments and this object as the continuation.
        obj = this.viewModel.fetchLikeList(null, null, null, this);
        TraceLogger.end("LikeListVM@32c5.fetchLikeList$1");
        return obj;
    }
}
