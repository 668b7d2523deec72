/*
 * State holder used to resume BusinessQuickReplyPanelVM.deleteQuickReply. When resumed, it records
 * the result, flags label, and calls deleteQuickReply again with itself as the continuation,
 * returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM", f = "BusinessQuickReplyPanelVM.kt", l = 120, m = "deleteQuickReply")
public final class DeleteQuickReplyContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final BusinessQuickReplyPanelVM viewModel;
    public Object argument;

    public DeleteQuickReplyContinuation(BusinessQuickReplyPanelVM viewModel, Continuation<? super DeleteQuickReplyContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BusinessQuickReplyPanelVM@3515.deleteQuickReply$1");
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, which record where to resume. This
        // follows the Kotlin coroutine convention for marking a re-entry.
        this.label |= Integer.MIN_VALUE;
        Object res = viewModel.deleteQuickReply(null, null, this);
        TraceLogger.end("BusinessQuickReplyPanelVM@3515.deleteQuickReply$1");
        return res;
    }
}
