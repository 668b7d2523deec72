/*
 * Turns a pricing request outcome into an order action: success places the order through the view
 * model with the stored context, scene and source, and failure resets the view model's submit
 * state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class OrderSubmitPaymentCallback implements ResultCallback {

    public final OrderSubmitAssemViewModel viewModel;
    public final Context context;
    public final String scene;
    public final String source;

    public OrderSubmitPaymentCallback(OrderSubmitAssemViewModel viewModel, Context context,
            String scene, String source) {
        this.viewModel = viewModel;
        this.context = context;
        this.scene = scene;
        this.source = source;
    }

    @Override
    public final void onFailed() {
        viewModel.resetSubmitState();
    }

    @Override
    public final void onSuccess() {
        // PaymentSubmitAction builds this with source "place_order".
        OrderSubmitAssemViewModel.placeOrder(viewModel, context, scene, source);
    }
}
