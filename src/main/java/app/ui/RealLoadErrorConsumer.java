/*
 * Handles a failed product load for a SeaPdpViewModel. Unless told to ignore the error, it pushes
 * a product update with no product that carries the error code. It then always disposes and clears
 * the view model's current subscription. The two update flags given at construction are passed
 * through unchanged to that update.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class RealLoadErrorConsumer<T> implements ValueConsumer {
    public final boolean ignoreError;
    public final SeaPdpViewModel viewModel;
    public final boolean firstUpdateFlag;
    public final boolean secondUpdateFlag;

    public RealLoadErrorConsumer(boolean z, SeaPdpViewModel seaPdpViewModel, boolean z2, boolean z3) {
        this.ignoreError = z;
        this.viewModel = seaPdpViewModel;
        this.firstUpdateFlag = z2;
        this.secondUpdateFlag = z3;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SeaPdpViewModel@98e7.realLoadProductionInfo$1$3");
        Throwable th = (Throwable) obj;
        if (!this.ignoreError) {
            // A PdpResponseException supplies its own code; any other Throwable sends a null code.
            if (th instanceof PdpResponseException) {
                SeaPdpViewModel.applyProductUpdate$default(this.viewModel, null, ((PdpResponseException) th).getCode(), false, false, false, false, false, false, false, this.firstUpdateFlag, this.secondUpdateFlag, 508);
            } else {
                SeaPdpViewModel.applyProductUpdate$default(this.viewModel, null, null, false, false, false, false, false, false, false, this.firstUpdateFlag, this.secondUpdateFlag, 508);
            }
        }
        // This step runs even when the error is ignored, so the load subscription is released and
        // the field is reset to null either way.
        SeaPdpViewModel seaPdpViewModel = this.viewModel;
        Disposable8 disposable8 = seaPdpViewModel.subscription;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        seaPdpViewModel.subscription = null;
        TraceLogger.end("SeaPdpViewModel@98e7.realLoadProductionInfo$1$3");
    }
}
