/*
 * Callbacks for a board: ready, attached, and a change of paused state.
 */
package app.ui;

public interface BoardStatusCallback {
    void onBoardReady();

    void onBoardAttached();

    void onStatusChanged(boolean paused);
}
