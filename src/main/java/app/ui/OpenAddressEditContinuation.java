package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.address.list.IAddressListViewModel$DefaultImpls", f = "IAddressListViewModel.kt", l = {614}, m = "openAddressEditForResult")
public final class OpenAddressEditContinuation<R> extends ContinuationImpl {

    public Object result;

    public int label;

    public OpenAddressEditContinuation(Continuation<? super OpenAddressEditContinuation> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IAddressListViewModel@9425.openAddressEditForResult$1");
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, then passes this continuation back
        // into openAddressEditForResult and returns its outcome.
        this.label |= Integer.MIN_VALUE;
        Object outcome = AddressListDefaultImpls.openAddressEditForResult(null, this);
        TraceLogger.end("IAddressListViewModel@9425.openAddressEditForResult$1");
        return outcome;
    }
}
