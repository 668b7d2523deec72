package app.ui;

/**
 * Has no fields or methods beyond those of Object.
 */
public final class PlaceholderHolder {
}
