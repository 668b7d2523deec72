/*
 * Wraps a list of payment methods; the constructor stores the caller's list reference itself, so
 * later changes to that list show here.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import java.util.List;

public final class PaymentMethodList {
    public final List<PaymentMethod> paymentMethods;

    public PaymentMethodList(List list) {
        this.paymentMethods = list;
    }
}
