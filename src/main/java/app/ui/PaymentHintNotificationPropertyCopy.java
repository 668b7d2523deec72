/*
 * Reads OrderSubmitState.paymentHintNotification through a shared singleton; get casts its
 * receiver first, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class PaymentHintNotificationPropertyCopy extends _18oh {
    public static final PaymentHintNotificationPropertyCopy INSTANCE = new PaymentHintNotificationPropertyCopy();

    public PaymentHintNotificationPropertyCopy() {
        super(OrderSubmitState.class, "paymentHintNotification", "getPaymentHintNotification()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((OrderSubmitState) $this).paymentHintNotification;
    }
}
