/*
 * Provides a singleton accessor for PaymentState's checkedAnchorPaymentMethod: the superclass
 * receives the owner class, property name and getter signature, while get casts its receiver to
 * PaymentState and returns the PaymentMethod from that getter.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;

public final class CheckedAnchorPaymentMethodProperty extends _18oh {
    public static final CheckedAnchorPaymentMethodProperty INSTANCE = new CheckedAnchorPaymentMethodProperty();

    public CheckedAnchorPaymentMethodProperty() {
        super(PaymentState.class, "checkedAnchorPaymentMethod", "getCheckedAnchorPaymentMethod()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentMethod;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((PaymentState) $this).getCheckedAnchorPaymentMethod();
    }
}
