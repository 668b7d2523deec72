package app.ui;

/**
 * Declares no elements, so it carries meaning only by being present.
 */
public interface BridgeMarker {
}
