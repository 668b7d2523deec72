package app.ui;

/**
 * Empty final class with no fields, methods or explicit constructor.
 */
public final class PlaceholderHolder54 {
}
