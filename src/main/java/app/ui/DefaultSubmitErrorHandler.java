/*
 * A submit presenter variant that forwards each submit-error argument to
 * OrderSubmitHelper.handleError. It adds this component's view model, cast to
 * OrderSubmitAssemViewModel.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class DefaultSubmitErrorHandler extends OrderSubmitPresenter3 {

    @Override
    public final void handleSubmitError(Context context, CreateOrderResponse2 orderResponse, Throwable error, long createOrderCost, String submitScene, Integer submitPrice) {
        OrderSubmitHelper.INSTANCE.handleError(context, orderResponse, error, createOrderCost, submitScene, submitPrice, ((OrderSubmitAssemViewModel) getViewModel()));
    }
}
