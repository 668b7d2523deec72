package app.ui;

/**
 * Callbacks of {@link DragLayout} for drag start and touch reset.
 */
public interface OnViewDragListener {
    /**
     * May be called many times in one gesture, once for each move past the threshold.
     */
    void onDragStart();
    /**
     * Called on down, up and cancel.
     */
    void onTouchReset();
}
