/*
 * Marker contract with no members, usable only as a ComponentMarker subtype.
 */
package app.ui;

public interface EmptyMarkerApi extends ComponentMarker {
}
