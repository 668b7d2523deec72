/*
 * A ComponentMarker that is told when a preview is ready.
 */
package app.ui;

public interface PreviewCallback extends ComponentMarker {
    void onPreviewReady();
}
