package app.ui;

/**
 * A class with no fields, methods or declared constructor.
 */
public final class PlaceholderHolder {
}
