/*
 * Implements PaymentCallback by forwarding to an OrderSubmitAssemViewModel: updates and builds go
 * through its static helpers, and reads come from its paymentInfo and billInfoData fields. It
 * keeps no state of its own, so each result reflects the view model at the moment of the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class PaymentDelegate implements PaymentCallback {
    public final OrderSubmitAssemViewModel viewModel;

    public PaymentDelegate(final OrderSubmitAssemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void updatePaymentInfo(
            final PaymentInfo paymentInfo,
            final boolean refresh) {
        // Only paymentInfo and refresh come from the caller; the other flags are fixed as false or
        // null, and 124 is passed as given.
        OrderSubmitAssemViewModel.updatePaymentInfo(this.viewModel, paymentInfo, refresh, false, null, false, false, false, 124);
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        // Returned as held by the view model, not copied.
        return this.viewModel.paymentInfo;
    }

    @Override
    public PaymentInfo buildPaymentInfo(
            final PaymentMethod paymentMethod,
            final InstallmentPlan installmentPlan,
            final PaymentMethod submitPlan,
            final String tag) {
        // The tag goes through unchanged, with null as the extra argument and 16 passed as given.
        return OrderSubmitAssemViewModel.buildPaymentInfo(this.viewModel, paymentMethod, installmentPlan, submitPlan, tag, null, 16);
    }

    @Override
    public PaymentMethodsData getPaymentMethodsData() {
        final BillInfoData billInfoData = this.viewModel.billInfoData;
        // Null when billInfoData is null, so callers must handle a missing methods list.
        return billInfoData != null ? billInfoData.paymentMethods : null;
    }
}
