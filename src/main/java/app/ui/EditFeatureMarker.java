package app.ui;

/**
 * Declares no members, so implementers take on only what ApiComponent declares.
 */
public interface EditFeatureMarker extends ApiComponent {
}
