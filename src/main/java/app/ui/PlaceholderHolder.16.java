package app.ui;

/**
 * Declares no fields or methods beyond those inherited from Object.
 */
public final class PlaceholderHolder {
}
