package app.ui;

/**
 * Has no fields or methods, so it has no behavior.
 */
public final class ReservedPlaceholder2 {
}
