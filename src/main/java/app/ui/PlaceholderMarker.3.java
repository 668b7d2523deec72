package app.ui;

/**
 * Declares no fields; only the no-argument constructor.
 */
public final class PlaceholderMarker {
    public PlaceholderMarker() {
    }
}
