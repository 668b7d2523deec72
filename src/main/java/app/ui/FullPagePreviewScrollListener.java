/*
 * Watches the full-page preview's scroll view and, once the view can no longer scroll down, sends
 * a scroll_finish_in_preview event built from the scene's publish edit model.
 * PreviewTabsController attaches this listener only when the scroll view can still scroll at the
 * time the full-page tab is first selected.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;

/**
 * Reports once when the full page preview has been scrolled to its end.
 */
public final class FullPagePreviewScrollListener implements View.OnScrollChangeListener {

    public final ImagePublishFullPagePreviewScene scene;

    public FullPagePreviewScrollListener(ImagePublishFullPagePreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!scene.scrollView.canScrollVertically(1)) {
            // The listener detaches itself before logging, so later scroll callbacks cannot send
            // the event a second time.
            scene.scrollView.setOnScrollChangeListener(null);
            VideoPublishEditModel model = scene.publishEditModel;
            EventTracker43.trackEventAll(
                    "scroll_finish_in_preview",
                    PreviewEventLogger.buildEventParams(model, "preview_full_page").params);
        }
    }
}
