/*
 * Extends the PdpViewModel section contract with SKU selection, shipping info and refresh
 * callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public interface PdpViewCallbacks extends SectionContract<PdpViewModel> {
    boolean canSelectSku();

    boolean hasShippingInfo();

    void refreshPdp();
}
