/*
 * Callbacks for an editor's lifecycle: shown, preview changed, progress view shown, dismissed and
 * closed.
 */
package app.ui;

public interface EditorCallback2 {
    void close();

    void onDismissed();

    void onPreviewChanged();

    void onProgressShown(SaveToLocalProgressView progressView);

    void onShow();
}
