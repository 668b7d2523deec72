/*
 * On show, marks the header adapter's size as ready and, when a view model is attached, marks its
 * bundle as ready as well. Both flags are only set to true here.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpShowListener implements ShowCallback4 {
    public final PdpHeaderAdapter presenter;

    public PdpShowListener(PdpHeaderAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onShow() {
        PdpHeaderAdapter instance = this.presenter;
        instance.sizeReady = true;
        PdpViewModel vm = instance.viewModel;
        if (vm != null) {
            vm.bundleReady = true;
        }
    }
}
