/*
 * Adds a width-and-height size change callback to the CameraPlayer contract.
 */
package app.ui;

public interface SlideSizeListener extends CameraPlayer {
    void onSizeChanged(int width, int height);
}
