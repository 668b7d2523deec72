package app.ui;

/**
 * Carries no state or behaviour; all instances are interchangeable.
 */
public final class EmptyHolder {
}
