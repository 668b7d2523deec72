/*
 * The contract for an order-submit component bound to OrderSubmitAssemViewModel. It builds
 * per-shop request parameters from a submit state, reports whether a submission is in progress,
 * clears a cached order and handles submit errors.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopRequestParam;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;

/**
 * 下单组件
 */
public interface OrderSubmitAssemHandler extends ComponentContract2<OrderSubmitAssemViewModel> {
    List<OrderShopRequestParam> buildShopRequestParams(OrderSubmitState state);

    boolean isSubmitting();

    void clearCachedOrder();

    void handleSubmitError(Context context, CreateOrderResponse2 orderResponse, Throwable error, long createOrderCost, String eventName, Integer errorCode);
}
