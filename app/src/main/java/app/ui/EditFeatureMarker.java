package app.ui;

/**
 * Declares no members, so implementers take on only what ComponentMarker declares.
 */
public interface EditFeatureMarker extends ComponentMarker {
}
