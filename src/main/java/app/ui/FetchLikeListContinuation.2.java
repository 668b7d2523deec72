/*
 * Holds the resume state for the view model's suspending fetchLikeList call: the latest result and
 * a label word. On resumption, invokeSuspend records the result, flags the label, and calls
 * fetchLikeList again with a null first argument and this continuation. It hands back that call's
 * return value unchanged, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM", f = "InteractionBubbleListVM.kt", l = {267}, m = "fetchLikeList")
public final class FetchLikeListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InteractionBubbleListVM viewModel;

    public FetchLikeListContinuation(InteractionBubbleListVM viewModel, Continuation<? super FetchLikeListContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InteractionBubbleListVM@6f7c.fetchLikeList$1");
        // The result is saved on this object first, because the call below is given only this
        // continuation and no separate result argument.
        this.result = result;
        // Sign bit marks the continuation as resumed for the suspend state machine.
        this.label |= Integer.MIN_VALUE;
        Object obj = viewModel.fetchLikeList(null, this);
        TraceLogger.end("InteractionBubbleListVM@6f7c.fetchLikeList$1");
        return obj;
    }
}
