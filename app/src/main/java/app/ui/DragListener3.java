/*
 * Hooks for a drag-and-drop sequence: start, per-item drag, drop checks, swaps, drops,
 * cancellation and end.
 */
package app.ui;

public interface DragListener3 {
    boolean canDrop(int from, int to);

    void onDragCancel(int position);

    void onDragEnd();

    void onDragItem(DraweeImageView draweeImageView);

    void onDragStart();

    void onDropItem(DraweeImageView draweeImageView);

    void swapItems(int from, int to);
}
