/*
 * Declares a member-less interface that DefaultInstance2 implements as a type marker.
 */
package app.ui;

public interface EmptyMarker40 {
}
