/*
 * Callback that sets the given SeaSkuPanelViewModel's popupShown flag to true when the popup
 * reports it has shown; it never resets the flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel;

public final class PopupShowCallback implements ShowCallback4 {
    public final SeaSkuPanelViewModel viewModel;

    public PopupShowCallback(SeaSkuPanelViewModel seaSkuPanelViewModel) {
        this.viewModel = seaSkuPanelViewModel;
    }

    @Override
    public void onShow() {
        this.viewModel.popupShown = true;
    }
}
