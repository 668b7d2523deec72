/*
 * Listener for drag start, drag move, scale and scale-end events; the first three carry float
 * arguments.
 */
package app.ui;

public interface ScaleListener {
    void onDragMove(float f, float f2);

    void onDragStart(float f, float f2);

    void onScale(float f, float f2, float f3);

    void onScaleEnd();
}
