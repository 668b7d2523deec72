/*
 * Callback for touch down, touch up and cancel on the cut-music strip; CutMusicRecyclerView fires
 * it.
 */
package app.ui;

public interface CutMusicTouchCallback {
    void onTouchUp();

    void onTouchDown();

    void onCancel();
}
