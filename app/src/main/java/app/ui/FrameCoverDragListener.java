/*
 * Receives drag start, drag end, and each move's proposed left and right edges plus their shift.
 */
package app.ui;

public interface FrameCoverDragListener {
    void onDragStart();
    void onDragEnd();
    void onDragMove(int left, int right, int dx);
}
