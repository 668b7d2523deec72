package app.ui;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface SubscribeMarker {
}
