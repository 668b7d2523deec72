/*
 * Section contract bound to PdpViewModel that adds a single no-argument refresh5 callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public interface PdpViewModelListener extends SectionContract<PdpViewModel> {

    void refresh5();
}
