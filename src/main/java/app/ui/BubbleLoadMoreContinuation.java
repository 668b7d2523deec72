/*
 * Holds the suspended state of the InteractionBubbleListVM load-more coroutine: the view model, a
 * saved BubbleListState, the resume result and the label. Each resumption is traced between begin
 * and end markers and re-enters loadMoreLikes with this same object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM;

@DebugMetadata(c = "com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM", f = "InteractionBubbleListVM.kt", l = 81, m = "onLoadMore")
public final class BubbleLoadMoreContinuation extends SuspendContinuationImpl {
    public BubbleListState state;
    public Object result;
    public int label;
    public final InteractionBubbleListVM viewModel;

    public BubbleLoadMoreContinuation(InteractionBubbleListVM interactionBubbleListVM, Continuation<? super BubbleLoadMoreContinuation> continuation) {
        super(continuation);
        this.viewModel = interactionBubbleListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InteractionBubbleListVM@6f7c.onLoadMore$1");
        this.result = obj;
        // The sign bit of label is set before re-entry, which under the Kotlin coroutine
        // convention tells the suspending method that it is being resumed with this frame.
        this.label |= Integer.MIN_VALUE;
        obj = this.viewModel.loadMoreLikes(this);
        TraceLogger.end("InteractionBubbleListVM@6f7c.onLoadMore$1");
        return obj;
    }
}
