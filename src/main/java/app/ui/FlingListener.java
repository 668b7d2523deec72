/*
 * Receives drag offsets with a direction, and the final slide direction when a fling ends.
 */
package app.ui;

public interface FlingListener {
    void onFlingEnd(SlideDirection slideDirection);

    void onFlingOffset(float offset, FlingDirection flingDirection);
}
