/*
 * Marker interface with no members that the corner style variants implement.
 */
package app.ui;

public interface CornerStyle2 {
}
