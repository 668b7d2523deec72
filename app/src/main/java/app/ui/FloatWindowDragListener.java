/*
 * Callbacks that FloatWindowTouchListener fires as a floating window is pressed, dragged and
 * released.
 */
package app.ui;

public interface FloatWindowDragListener {
    void onDragStart();

    void onDragEnd();

    void onDrag(int x, int y);

    void onFlipEnd();

    void onDismiss();
}
