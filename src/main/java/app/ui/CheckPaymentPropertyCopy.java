/*
 * Singleton accessor for OrderSubmitState.checkPayment; get casts its receiver and returns the
 * field, so non-OrderSubmitState receivers throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CheckPaymentPropertyCopy extends _18oh {
    public static final CheckPaymentPropertyCopy INSTANCE = new CheckPaymentPropertyCopy();

    public CheckPaymentPropertyCopy() {
        super(OrderSubmitState.class, "checkPayment", "getCheckPayment()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).checkPayment;
    }
}
