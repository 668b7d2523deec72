/*
 * Singleton accessor whose get reads the checkPayment field of an OrderSubmitState receiver; any
 * other receiver type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CheckPaymentProperty extends _18oh {
    public static final CheckPaymentProperty INSTANCE = new CheckPaymentProperty();

    public CheckPaymentProperty() {
        super(OrderSubmitState.class, "checkPayment", "getCheckPayment()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).checkPayment;
    }
}
