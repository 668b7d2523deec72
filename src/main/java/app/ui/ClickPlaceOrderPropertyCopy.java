/*
 * Reads OrderSubmitState.isClickPlaceOrder through a shared singleton; get casts its receiver
 * first, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class ClickPlaceOrderPropertyCopy extends _18oh {
    public static final ClickPlaceOrderPropertyCopy INSTANCE = new ClickPlaceOrderPropertyCopy();

    public ClickPlaceOrderPropertyCopy() {
        super(OrderSubmitState.class, "isClickPlaceOrder", "isClickPlaceOrder()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).isClickPlaceOrder;
    }
}
