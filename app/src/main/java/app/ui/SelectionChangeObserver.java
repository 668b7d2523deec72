/*
 * Receives each handle move from StartHandleListener and EndHandleListener, including the previous
 * y offset.
 */
package app.ui;

public interface SelectionChangeObserver {
    void onSelectionChanged(int x, int y, int lastOffset, boolean isMoved);
}
