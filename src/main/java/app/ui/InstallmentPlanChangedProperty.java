/*
 * Provides a singleton accessor for PaymentState's installmentPlanChanged value, typed as a plain
 * Object; get casts its receiver to PaymentState and returns what that getter gives.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;

public final class InstallmentPlanChangedProperty extends _18oh {
    public static final InstallmentPlanChangedProperty INSTANCE = new InstallmentPlanChangedProperty();

    public InstallmentPlanChangedProperty() {
        super(PaymentState.class, "installmentPlanChanged", "getInstallmentPlanChanged()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((PaymentState) $this).getInstallmentPlanChanged();
    }
}
