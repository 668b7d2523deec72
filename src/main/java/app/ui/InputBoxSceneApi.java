package app.ui;

/**
 * Marker interface; it adds nothing to ApiComponent.
 */
public interface InputBoxSceneApi extends ApiComponent {
}
