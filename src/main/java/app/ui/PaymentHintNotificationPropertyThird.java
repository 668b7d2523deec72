/*
 * Shared singleton returning the paymentHintNotification field of the OrderSubmitState passed to
 * get, which throws ClassCastException for any other receiver type.
 */
package app.ui;

import X._18oh;

public final class PaymentHintNotificationPropertyThird extends _18oh {
    public static final PaymentHintNotificationPropertyThird INSTANCE = new PaymentHintNotificationPropertyThird();

    public PaymentHintNotificationPropertyThird() {
        super(OrderSubmitState.class, "paymentHintNotification", "getPaymentHintNotification()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).paymentHintNotification;
    }
}
