package app.ui;

/**
 * Holds no fields or methods; it can only serve as a type.
 */
public final class EmptyPlaceholder {
}
