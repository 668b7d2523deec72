/*
 * Click handler for a combined-SKU payment cell's payment method row. It logs a payment_method
 * event first, then opens payment method selection through the cell's view model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuPaymentCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class PaymentMethodClickListener implements PaymentMethodClickCallback {

    public final USCombinedSkuPaymentCell cell;

    public PaymentMethodClickListener(USCombinedSkuPaymentCell cell) {
        this.cell = cell;
    }

    @Override
    public void onPaymentMethodClicked(@NotNull View view, @Nullable PaymentInfo paymentInfo) {
        HashMap<String, Object> trackParams = cell.getViewModel().getTrackParams(false);
        // Marks the click as clickable in the tracking params before they are sent with the event.
        trackParams.put("is_clickable", "1");
        EventTracker.trackEvent(EventTracker.INSTANCE, "payment_method", trackParams, null, null, null, null, null, cell.getPaymentParams(paymentInfo), null, null, null, null, null, null, null, null, null, 261884);
        // The clicked view supplies both the context and the view id passed on, and opening
        // happens only after tracking.
        OrderSubmitAssemViewModel.openPaymentMethod(cell.getViewModel(), view.getContext(), false, ViewIdResolver.getViewId(view), null, null, false, null, false, 248);
    }
}
