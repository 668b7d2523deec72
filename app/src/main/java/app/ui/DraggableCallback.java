/*
 * Listener for drag movement given as four floats, and for single taps.
 */
package app.ui;

public interface DraggableCallback {
    void onDrag(float f, float f2, float f3, float f4);

    void onTap();
}
