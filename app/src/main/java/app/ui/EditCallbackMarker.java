package app.ui;

/**
 * Marker interface with no members of its own; it only adds the ComponentMarker type.
 */
public interface EditCallbackMarker extends ComponentMarker {
}
