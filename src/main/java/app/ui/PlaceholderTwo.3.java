package app.ui;

/**
 * Declares no fields or methods, so it holds nothing.
 */
public final class PlaceholderTwo {
}
