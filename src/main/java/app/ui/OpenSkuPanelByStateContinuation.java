/*
 * Resumption object for the suspend function TtfPdpViewModelKt.openSkuPanelByStateTtfAndUs. When
 * resumed, invokeSuspend records the incoming result and sets label's top bit. It then calls that
 * function again with itself as the continuation, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.TtfPdpViewModelKt", f = "TtfPdpViewModel.kt", l = {190, 236, 282}, m = "openSkuPanelByStateTtfAndUs")
public final class OpenSkuPanelByStateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public PdpViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TtfPdpViewModelKt@62bd.openSkuPanelByStateTtfAndUs$1");
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = TtfPdpViewModelKt.openSkuPanelByStateTtfAndUs(null, null, 0, null, null, null, null, null, null, false, this);
        TraceLogger.end("TtfPdpViewModelKt@62bd.openSkuPanelByStateTtfAndUs$1");
        return suspendResult;
    }

    public OpenSkuPanelByStateContinuation(CoroutineContinuation<? super OpenSkuPanelByStateContinuation> continuation) {
        super((CoroutineContinuation) continuation);
    }
}
