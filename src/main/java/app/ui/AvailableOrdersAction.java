/*
 * Interceptor that decides whether to stop a submit with the available-orders outcome. It reads
 * the order submit state and bill, and logs each interception through the shared event tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class AvailableOrdersAction implements IdentityResultFactory {
    public final OrderSubmitAssemViewModel viewModel;
    public final OspBottomViewModel bottomViewModel;

    public AvailableOrdersAction(OspBottomViewModel ospBottomViewModel, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.viewModel = orderSubmitAssemViewModel;
        this.bottomViewModel = ospBottomViewModel;
    }

    @Override // app.ui.IdentityResultFactory
    public final InterceptType create(String s, String str) {
        // Passes with null only when available orders exist and the bill has an empty SKU id. Any
        // other case is intercepted, for example when there are no available orders.
        if (((OrderSubmitState) this.viewModel.getState()).hasAvailableOrders && OrderSubmitBillKt.hasEmptySkuId(this.viewModel.billInfo)) {
            return null;
        }
        InterceptEventTracker eventTracker = InterceptEventTracker.INSTANCE;
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.viewModel;
        eventTracker.getClass();
        // Runs only on the intercept path, so a passing check logs nothing.
        InterceptEventTracker.track(s, orderSubmitAssemViewModel, str, this.bottomViewModel);
        return InterceptType.AVAILABLE_ORDERS;
    }
}
