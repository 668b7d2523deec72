/*
 * Holds the resume state for the view model's suspending fetchCommentList call: the last result
 * and a label word. When resumed, invokeSuspend stores the incoming result, sets the label's sign
 * bit, and calls fetchCommentList again with a null first argument and this object as its
 * continuation. It returns whatever that call returns, wrapped in trace markers.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM", f = "InteractionBubbleListVM.kt", l = {249}, m = "fetchCommentList")
public final class FetchCommentListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InteractionBubbleListVM viewModel;

    public FetchCommentListContinuation(InteractionBubbleListVM viewModel, Continuation<? super FetchCommentListContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InteractionBubbleListVM@6f7c.fetchCommentList$1");
        // The result is stored on this object before the call because the call below receives only
        // this continuation, not the result itself.
        this.result = result;
        // Sign bit marks the continuation as resumed for the suspend state machine.
        this.label |= Integer.MIN_VALUE;
        Object obj = viewModel.fetchCommentList(null, this);
        TraceLogger.end("InteractionBubbleListVM@6f7c.fetchCommentList$1");
        return obj;
    }
}
