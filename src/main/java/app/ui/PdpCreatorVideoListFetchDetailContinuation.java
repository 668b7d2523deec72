/*
 * Suspension frame for the view model's fetchOrGetCreatorVideoDetail. It stores the resume point
 * and the resumed value, then re-enters that method with itself as the only argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM", f = "PdpCreatorVideoListVM.kt", l = {183}, m = "fetchOrGetCreatorVideoDetail")
public final class PdpCreatorVideoListFetchDetailContinuation extends ContinuationImpl {
    // Resume point; the sign bit, set before re-entry, marks this as a continuation of an earlier
    // call.
    public int label;
    // Value delivered on resume, stored here for the re-entered method.
    public Object result;
    public final PdpCreatorVideoListVM viewModel;

    public PdpCreatorVideoListFetchDetailContinuation(PdpCreatorVideoListVM pdpCreatorVideoListVM, Continuation<? super PdpCreatorVideoListFetchDetailContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = pdpCreatorVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("PdpCreatorVideoListVM@9dc0.fetchOrGetCreatorVideoDetail$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever comes back, a completed value or the suspended marker, is returned as is after
        // the trace section closes.
        Object outcome = this.viewModel.fetchOrGetCreatorVideoDetail(this);
        MethodTrace.end("PdpCreatorVideoListVM@9dc0.fetchOrGetCreatorVideoDetail$1");
        return outcome;
    }
}
