/*
 * Keeps the state of DraftRemover.deleteDraft across its single suspension point, saving the draft
 * so it is available on resumption.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftRemover", f = "DraftRemover.kt", l = {132}, m = "deleteDraft")
public final class DeleteDraftContinuation extends SuspendContinuationImpl {
    public AwemeDraft draft;
    public int label;
    public Object result;
    public final DraftRemover this$0;

    public DeleteDraftContinuation(DraftRemover draftRemover, CoroutineContinuation<? super DeleteDraftContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = draftRemover;
    }

    // Records the resumed value and flags resumption through the sign bit of label. It then calls
    // deleteDraft again with a null draft and this object, which continues from the saved state.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRemover@581a.deleteDraft$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteDraft = this.this$0.deleteDraft(null, this);
        TraceLogger.end("DraftRemover@581a.deleteDraft$1");
        return deleteDraft;
    }
}
