/*
 * Marker interface with no members; NoCardMarker is one implementation.
 */
package app.ui;

public interface CardMarker {
}
