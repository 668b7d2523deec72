/*
 * Contract for the payment state of an order: read or replace the current PaymentInfo with a
 * refresh flag, build a PaymentInfo from a method, an installment plan, a submit plan and a tag,
 * and read the available methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

public interface PaymentCallback {
    void updatePaymentInfo(final PaymentInfo info, final boolean refresh);

    PaymentInfo getPaymentInfo();

    PaymentInfo buildPaymentInfo(
            final PaymentMethod paymentMethod,
            final InstallmentPlan installmentPlan,
            final PaymentMethod submitPlan,
            final String tag);

    PaymentMethodsData getPaymentMethodsData();
}
