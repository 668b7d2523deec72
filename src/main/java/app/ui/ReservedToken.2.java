package app.ui;

/**
 * Empty class without members; every instance is interchangeable.
 */
public final class ReservedToken {
}
