/*
 * Declares an empty interface with no members for implementers to carry.
 */
package app.ui;

public interface ComponentMarker2 {
}
