/*
 * Receives either a cancellation or the preview's finish parameters.
 */
package app.ui;

public interface MediaChooseCallback {
    void onCancelled();

    void onResult(PreviewFinishParams previewFinishParams);
}
