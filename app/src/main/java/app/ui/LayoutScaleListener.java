/*
 * Receives scroll offsets along x and y and a scale factor.
 */
package app.ui;

public interface LayoutScaleListener {
    void onLayoutScrolled(int offsetX, int offsetY);

    void onScale(float factor);
}
