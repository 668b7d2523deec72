/*
 * Marker interface with no members; Placeholder95 implements it.
 */
package app.ui;

public interface PlaceholderMarker13 {
}
