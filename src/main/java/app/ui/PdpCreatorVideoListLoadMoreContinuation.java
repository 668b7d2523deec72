/*
 * Suspension frame for the view model's onLoadMore. When resumed it records the delivered value
 * and calls onLoadMore again with 0 and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM", f = "PdpCreatorVideoListVM.kt", l = {137}, m = "onLoadMore")
public final class PdpCreatorVideoListLoadMoreContinuation extends ContinuationImpl {
    // Resume point; the sign bit set in invokeSuspend distinguishes a resumption from a fresh
    // call.
    public int label;
    // Keeps the value handed to invokeSuspend for the re-entered onLoadMore.
    public Object result;
    public final PdpCreatorVideoListVM viewModel;

    public PdpCreatorVideoListLoadMoreContinuation(PdpCreatorVideoListVM pdpCreatorVideoListVM, Continuation<? super PdpCreatorVideoListLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = pdpCreatorVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PdpCreatorVideoListVM@9dc0.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns onLoadMore's result unchanged, which may be the suspended marker if it pauses
        // again.
        Object outcome = this.viewModel.onLoadMore(0, this);
        MethodTrace.end("PdpCreatorVideoListVM@9dc0.onLoadMore$1");
        return outcome;
    }
}
