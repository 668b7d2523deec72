package app.ui;

/**
 * Empty marker interface for payment handlers; it declares no methods.
 */
public interface PaymentMarker2 {
}
