package app.ui;

/**
 * Declares no fields or methods, and the class cannot be subclassed.
 */
public final class AigcPlaceholder {
}
