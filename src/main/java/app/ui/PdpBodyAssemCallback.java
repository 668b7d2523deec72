/*
 * Callback that, on onAction, sets isBuyNowPending on the assem's PdpViewModel. When the assem has
 * no view model yet, the call does nothing and the flag is left as it was.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpBodyAssemCallback implements PdpActionCallback {
    public final PdpBodyAssem assem;

    @Override
    public final void onAction() {
        PdpViewModel pdpViewModel = this.assem.getPdpViewModel();
        if (pdpViewModel != null) {
            pdpViewModel.isBuyNowPending = true;
        }
    }

    public PdpBodyAssemCallback(PdpBodyAssem pdpBodyAssem) {
        this.assem = pdpBodyAssem;
    }
}
