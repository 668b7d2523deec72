/*
 * Callback that receives a scroll view's new and previous scroll offsets.
 */
package app.ui;

public interface ScrollChangeListener {
    void onScrollChanged(int currentX, int currentY, int oldX, int oldY);
}
