/*
 * Continuation for DraftViewModel.queryPostedDraftEntrance. On resume it saves the result, sets
 * the sign bit of label and calls queryPostedDraftEntrance again with itself, between trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel", f = "DraftViewModel.kt", l = {787, 794}, m = "queryPostedDraftEntrance")
public final class QueryPostedDraftEntranceContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DraftViewModel viewModel;

    public QueryPostedDraftEntranceContinuation(DraftViewModel draftViewModel, CoroutineContinuation<? super QueryPostedDraftEntranceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = draftViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftViewModel@38a5.queryPostedDraftEntrance$1");
        this.result = obj;
        // The sign bit marks this as a resumed continuation, so the callee can reuse it and read
        // result with the lower label bits to find where it stopped.
        this.label |= Integer.MIN_VALUE;
        // Whatever comes back, including a suspension marker, is returned as is without boxing.
        Object entrance = this.viewModel.queryPostedDraftEntrance(this);
        TraceLogger.end("DraftViewModel@38a5.queryPostedDraftEntrance$1");
        return entrance;
    }
}
