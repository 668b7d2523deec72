package app.ui;

/**
 * Marker type that adds nothing beyond ComponentMarker.
 */
public interface EffectEventMarker extends ComponentMarker {
}
