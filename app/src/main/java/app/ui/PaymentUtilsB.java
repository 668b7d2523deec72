package app.ui;

/**
 * Declares an empty final class; it has no fields or methods.
 */
public final class PaymentUtilsB {
}
