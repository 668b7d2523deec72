/*
 * Maps popup bind results onto state changes of the mini order view model: failure does nothing,
 * dismissal sets one state, and showing sets one of two states chosen by PopupFeatureFlag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

public final class MiniOspPopupListener implements BindResultListener {
    public final MiniOspViewModel viewModel;

    public MiniOspPopupListener(MiniOspViewModel miniOspViewModel) {
        this.viewModel = miniOspViewModel;
    }

    @Override // app.ui.BindResultListener
    public final void onFailed(String s) {
    }

    @Override // app.ui.BindResultListener
    public final void onDismiss() {
        this.viewModel.setState(ConstantHolder.get(232));
    }

    @Override // app.ui.BindResultListener
    public final void onShow() {
        // The flag is read on every show, not once at construction.
        if (PopupFeatureFlag.isEnabled()) {
            this.viewModel.setState(ConstantHolder.get(233));
            return;
        }
        MiniOspViewModel miniOspViewModel = this.viewModel;
        miniOspViewModel.setState(ConstantHolder.get(234));
    }
}
