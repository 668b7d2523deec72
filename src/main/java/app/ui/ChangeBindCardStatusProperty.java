/*
 * Provides a singleton accessor for PaymentState's changeBindCardStatus: the constructor hands the
 * superclass the owner class, property name and getter signature, and get casts its receiver to
 * PaymentState and calls that getter.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;

public final class ChangeBindCardStatusProperty extends _18oh {
    public static final ChangeBindCardStatusProperty INSTANCE = new ChangeBindCardStatusProperty();

    public ChangeBindCardStatusProperty() {
        super(PaymentState.class, "changeBindCardStatus", "getChangeBindCardStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/ChangeBindCardStatus;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((PaymentState) $this).getChangeBindCardStatus();
    }
}
