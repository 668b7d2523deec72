/*
 * Provides a singleton accessor for PaymentState's checkedPaymentMethod; the constructor passes
 * the owner class, name and getter signature upward, and get casts the receiver and calls the
 * getter.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;

public final class CheckedPaymentMethodProperty extends _18oh {
    public static final CheckedPaymentMethodProperty INSTANCE = new CheckedPaymentMethodProperty();

    public CheckedPaymentMethodProperty() {
        super(PaymentState.class, "checkedPaymentMethod", "getCheckedPaymentMethod()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentMethod;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((PaymentState) $this).getCheckedPaymentMethod();
    }
}
