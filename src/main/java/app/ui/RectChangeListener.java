/*
 * Receives rect changes for a LinkMicFeedCoverViewManager: every change is logged and stored as
 * the manager's seiRect, and the first one also sends an AI summary update and a preview
 * appearance when the cover is visible.
 */
package app.ui;

import android.graphics.Rect;

public final class RectChangeListener implements ContextFeature {

    public final LinkMicFeedCoverViewManager viewManager;
    public boolean firstChange;

    public RectChangeListener(LinkMicFeedCoverViewManager viewManager) {
        this.viewManager = viewManager;
        this.firstChange = true;
    }

    @Override
    public void onChange(Rect rect) {
        if (firstChange) {
            // The flag is cleared even when the cover is hidden, so a later change never retries
            // these sends.
            firstChange = false;
            if (viewManager.isCoverVisible()) {
                if (viewManager.sparkView != null) {
                    viewManager.sendAiSummaryUpdate(viewManager.sparkView);
                }
                viewManager.sendPreviewAppearIfNeeded();
            }
        }

        Logger26.d("LinkMicFeedCoverViewManager", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("onChange ")
                .append(viewManager.sourceName)
                .append(' ')
                .append(rect)
            ));

        viewManager.seiRect = rect;
    }
}
