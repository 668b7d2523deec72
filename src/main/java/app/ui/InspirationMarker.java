package app.ui;

/**
 * Adds nothing to ApiComponent.
 */
public interface InspirationMarker extends ApiComponent {
}
