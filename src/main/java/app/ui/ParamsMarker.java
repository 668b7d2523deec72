/*
 * Marker type combining a string-typed event with a data holder; it adds no members.
 */
package app.ui;

public interface ParamsMarker extends TypedEvent<String>, DataHolder3 {
}
