/*
 * Keeps the state of DraftRemover.deleteAwemeDraft across its two suspension points, saving the
 * draft and the draft details it works on.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftRemover", f = "DraftRemover.kt", l = {93, 94}, m = "deleteAwemeDraft")
public final class DeleteAwemeDraftContinuation extends SuspendContinuationImpl {
    public AwemeDraft draft;
    public NewDraftDetails item;
    public int label;
    public Object result;
    public final DraftRemover this$0;

    public DeleteAwemeDraftContinuation(DraftRemover draftRemover, CoroutineContinuation<? super DeleteAwemeDraftContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = draftRemover;
    }

    // Marks a resumption by setting the sign bit of label, then reenters deleteAwemeDraft with
    // null arguments. The method takes its inputs from this object's saved fields, so draft and
    // item must be filled before it suspends.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRemover@581a.deleteAwemeDraft$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteAwemeDraft = this.this$0.deleteAwemeDraft(null, null, null, null, null, this);
        TraceLogger.end("DraftRemover@581a.deleteAwemeDraft$1");
        return deleteAwemeDraft;
    }
}
