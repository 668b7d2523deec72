/*
 * Contract for checking whether a chosen payment may be used, given the available payment methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentSelectionValidator {

    /**
     * Returns a boolean and also receives a result handler; the payment info may be null.
     */
    boolean isPaymentAllowed(@Nullable PaymentInfo paymentInfo,
                             @NotNull PaymentMethodsData paymentMethodsData,
                             @NotNull PaymentResultHandler onResult);
}
