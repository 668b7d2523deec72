/*
 * Marker interface with no members, implemented by both StartGroupHandler and EndGroupHandler.
 */
package app.ui;

public interface GroupMarker2 {
}
