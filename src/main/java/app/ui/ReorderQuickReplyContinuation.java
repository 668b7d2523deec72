/*
 * State holder used to resume BusinessQuickReplyPanelVM.reorderQuickReplyItems. When resumed, it
 * stores the result, flags label, and calls reorderQuickReplyItems again with itself as the
 * continuation. It returns whatever that call yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM", f = "BusinessQuickReplyPanelVM.kt", l = 88, m = "reorderQuickReplyItems")
public final class ReorderQuickReplyContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final BusinessQuickReplyPanelVM viewModel;

    public ReorderQuickReplyContinuation(BusinessQuickReplyPanelVM viewModel, Continuation<? super ReorderQuickReplyContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BusinessQuickReplyPanelVM@3515.reorderQuickReplyItems$1");
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits that record the resume point, as the
        // Kotlin coroutine convention does to mark a re-entry.
        this.label |= Integer.MIN_VALUE;
        Object res = viewModel.reorderQuickReplyItems(null, null, this);
        TraceLogger.end("BusinessQuickReplyPanelVM@3515.reorderQuickReplyItems$1");
        return res;
    }
}
