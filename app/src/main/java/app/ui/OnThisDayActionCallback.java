/*
 * Component callback for preview visibility, publishing, title changes, retry and dismissal.
 */
package app.ui;

public interface OnThisDayActionCallback extends ComponentMarker {
    void onPreviewShown();

    void onPreviewHidden();

    void onPublishClicked();

    void onTitleChanged();

    void onRetry();

    void onDismissed();
}
