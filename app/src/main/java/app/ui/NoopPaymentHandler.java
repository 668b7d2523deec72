package app.ui;

/**
 * Stateless PaymentMarker2 implementation, shared through its single INSTANCE.
 */
public final class NoopPaymentHandler implements PaymentMarker2 {
    public static final NoopPaymentHandler INSTANCE = new NoopPaymentHandler();
}
