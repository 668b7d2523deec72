/*
 * Empty interface used as the listener type by GestureFrameLayout2's setters.
 */
package app.ui;

public interface GestureListener10 {
}
