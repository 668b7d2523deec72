package app.ui;

/**
 * Marker interface with no members of its own; it only adds the ApiComponent type.
 */
public interface EditCallbackMarker extends ApiComponent {
}
