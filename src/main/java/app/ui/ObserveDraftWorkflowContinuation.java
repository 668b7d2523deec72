/*
 * Carries DraftAigcRestoreHandler.observeWorkflowState across suspension. The draft, model, state
 * and data fields keep values between resumes. Each resume stores the incoming value, sets the top
 * label bit and calls the handler method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.draft.DraftAIGCRestoreHandler", f = "DraftAIGCRestoreHandler.kt", l = {66, 67}, m = "observeWorkflowState")
public final class ObserveDraftWorkflowContinuation extends SuspendContinuationImpl {
    public AwemeDraft draft;
    public AIGCCreationModel model;
    public Object state;
    public Object data;
    public int label;
    public final DraftAigcRestoreHandler handler;

    public ObserveDraftWorkflowContinuation(DraftAigcRestoreHandler handler, Continuation<? super ObserveDraftWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("DraftAIGCRestoreHandler@cf1d.observeWorkflowState$1");
        // Stored before re-entry so the handler can read the resumed value from this continuation.
        this.data = data;
        this.label = this.label | 0x80000000;
        // Both leading arguments are null; the handler gets this continuation, and its return
        // value is passed back as is.
        Object returned = this.handler.observeWorkflowState(null, null, this);
        TraceLogger.end("DraftAIGCRestoreHandler@cf1d.observeWorkflowState$1");
        return returned;
    }
}
