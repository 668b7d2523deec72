/*
 * Declares editor menu callbacks for opening, closing, undo, redo and reset.
 */
package app.ui;

public interface AILiveMenuCallbacks extends ComponentMarker {
    void onCloseEditor();

    void onOpenEditor();

    void onRedo();

    void onReset();

    void onUndo();
}
