/*
 * Reads OrderSubmitState.checkPayment through a shared singleton; get casts the receiver to
 * OrderSubmitState, so other types throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CheckPaymentPropertyFourth extends _18oh {
    public static final CheckPaymentPropertyFourth INSTANCE = new CheckPaymentPropertyFourth();

    public CheckPaymentPropertyFourth() {
        super(OrderSubmitState.class, "checkPayment", "getCheckPayment()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).checkPayment;
    }
}
