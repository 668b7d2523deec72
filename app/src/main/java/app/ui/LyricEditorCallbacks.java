/*
 * Callbacks for start, end and release, plus a boxed, nullable selected index.
 */
package app.ui;

public interface LyricEditorCallbacks {
    void onStart();
    void onEnd();

    Integer getSelectedIndex();

    void release();
}
