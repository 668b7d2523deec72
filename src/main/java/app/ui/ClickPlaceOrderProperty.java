/*
 * Singleton accessor whose get returns the isClickPlaceOrder field of an OrderSubmitState
 * receiver; other receiver types throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class ClickPlaceOrderProperty extends _18oh {
    public static final ClickPlaceOrderProperty INSTANCE = new ClickPlaceOrderProperty();

    public ClickPlaceOrderProperty() {
        super(OrderSubmitState.class, "isClickPlaceOrder", "isClickPlaceOrder()Z", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).isClickPlaceOrder;
    }
}
