package app.ui;

/**
 * Marker interface; it adds nothing to ComponentMarker.
 */
public interface InputBoxSceneApi extends ComponentMarker {
}
