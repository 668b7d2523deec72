package app.ui;

/**
 * Marker type that adds nothing beyond ApiComponent.
 */
public interface EffectMarker extends ApiComponent {
}
