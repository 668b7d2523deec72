/*
 * Callback that receives a vertical and a horizontal scroll offset.
 */
package app.ui;

public interface ScrollOffsetListener3 {
    void onScrollOffset(float verticalOffset, float horizontalOffset);
}
