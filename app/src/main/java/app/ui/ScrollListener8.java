/*
 * Callback receiving the new and previous horizontal and vertical scroll offsets.
 */
package app.ui;

public interface ScrollListener8 {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
