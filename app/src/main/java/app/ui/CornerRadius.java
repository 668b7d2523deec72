/*
 * Marker interface with no members that the corner radius variants implement.
 */
package app.ui;

public interface CornerRadius {
}
