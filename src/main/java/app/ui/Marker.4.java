package app.ui;

/**
 * Marker interface without methods; MarkerImpl is its implementation.
 */
public interface Marker {
}
