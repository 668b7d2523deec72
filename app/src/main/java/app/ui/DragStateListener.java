/*
 * Callbacks for the start, per-frame progress and end of a drag, each given the current mode.
 */
package app.ui;

public interface DragStateListener {
    void onDragEnd(int mode);

    void onDragProgress(float progress, int mode);
    void onDragBegin(int mode);
}
