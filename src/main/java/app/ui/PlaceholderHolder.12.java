package app.ui;

/**
 * Has no fields or methods, so it carries no state or behavior of its own.
 */
public final class PlaceholderHolder {
}
