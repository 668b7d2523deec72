package app.ui;

/**
 * Stateless PaymentMarker2 implementation, shared through its single INSTANCE.
 */
public final class NoopRequestHandler implements PaymentMarker2 {
    public static final NoopRequestHandler INSTANCE = new NoopRequestHandler();
}
