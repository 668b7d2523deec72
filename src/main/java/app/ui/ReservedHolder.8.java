package app.ui;

/**
 * Empty class, no fields or methods, so instances are stateless.
 */
public final class ReservedHolder {
}
