package app.ui;

/**
 * Marker type that adds nothing beyond ApiComponent.
 */
public interface EffectEventMarker extends ApiComponent {
}
