package app.ui;

/**
 * Declares nothing to implement, so any class can carry this marker.
 */
public interface CallbackMarker {
}
