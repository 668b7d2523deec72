/*
 * Callbacks the drag code calls on snapping, on drag end, and for top-zone intercept checks.
 */
package app.ui;

public interface DragCallback3 {
    void onSnap(int direction, int offsetDp);

    void onDragEnd();

    void showMask();

    boolean isInterceptDisabled();

    void hideControls();

}
