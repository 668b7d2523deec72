/*
 * Close-button callback that first hides the preview player, then reports a click action event.
 */
package app.ui;

import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

public final class PreviewCloseClickAction implements CloseClickCallback {
    public final WebPreviewActivity activity;

    public PreviewCloseClickAction(WebPreviewActivity webPreviewActivity) {
        this.activity = webPreviewActivity;
    }

    @Override
    public void onCloseClick() {
        activity.hidePlayer();
        activity.reportActionEvent("click");
    }
}
