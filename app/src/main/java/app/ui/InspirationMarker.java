package app.ui;

/**
 * Adds nothing to ComponentMarker.
 */
public interface InspirationMarker extends ComponentMarker {
}
