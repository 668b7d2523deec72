/*
 * Maps popup bind results onto the order-submit view model: failure is ignored, dismissal sets one
 * state, and showing sets one of two states chosen by PopupFeatureFlag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class OrderSubmitPopupListener implements BindResultListener {
    public final OrderSubmitAssemViewModel viewModel;

    public OrderSubmitPopupListener(OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.viewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final void onFailed(String s) {
    }

    @Override
    public final void onDismiss() {
        // Dismissal sets its state without checking the feature flag.
        this.viewModel.setState(ConstantHolder.get(201));
    }

    @Override
    public final void onShow() {
        if (PopupFeatureFlag.isEnabled()) {
            this.viewModel.setState(ConstantHolder.get(202));
        } else {
            this.viewModel.setState(ConstantHolder.get(203));
        }
    }
}
