/*
 * Shared singleton that returns the checkPayment field of the OrderSubmitState passed to get,
 * throwing ClassCastException for any other receiver type.
 */
package app.ui;

import X._18oh;

public final class CheckPaymentPropertyThird extends _18oh {
    public static final CheckPaymentPropertyThird INSTANCE = new CheckPaymentPropertyThird();

    public CheckPaymentPropertyThird() {
        super(OrderSubmitState.class, "checkPayment", "getCheckPayment()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).checkPayment;
    }
}
