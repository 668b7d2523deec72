/*
 * Singleton accessor whose get returns the paymentHintNotification field, typed as Object, from an
 * OrderSubmitState receiver; other receivers throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class PaymentHintNotificationProperty extends _18oh {
    public static final PaymentHintNotificationProperty INSTANCE = new PaymentHintNotificationProperty();

    public PaymentHintNotificationProperty() {
        super(OrderSubmitState.class, "paymentHintNotification", "getPaymentHintNotification()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).paymentHintNotification;
    }
}
