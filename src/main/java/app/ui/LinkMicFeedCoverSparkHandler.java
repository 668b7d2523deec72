/*
 * Handles resume and removal of a cached SparkView for LinkMicFeedCoverViewManager: on resume it
 * moves the view under the parent of the manager's cover container and signals a card appearance;
 * on release it clears the manager's view references.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public final class LinkMicFeedCoverSparkHandler extends TileCacheEntry {

    public final LinkMicFeedCoverViewManager viewManager;

    public LinkMicFeedCoverSparkHandler(
        SparkView sparkView,
        Map<String, Rect> rectMap,
        LinkMicFeedCoverViewManager viewManager,
        long timestamp
    ) {
        super(sparkView, timestamp, rectMap);
        this.viewManager = viewManager;
    }

    @Override
    public void onResume(SparkView view) {
        Logger26.d("LinkMicFeedCoverViewManager", "sparkViewHandler onResume");
        // The view is detached first because Android refuses to add a child that still has a
        // parent.
        MultiGuestUtilKt.removeFromParent(view);
        View coverView = viewManager.coverContainer;
        Object coverContainer = coverView != null ? coverView.getParent() : null;
        // A missing cover container, or one whose parent is not a ViewGroup, leaves nowhere to
        // attach, so the view is recycled instead.
        if (!(coverContainer instanceof ViewGroup)) {
            view.recycle(true);
            return;
        }
        coverContainer = (ViewGroup) coverContainer;
        if (coverContainer == null) {
            view.recycle(true);
            return;
        }
        viewManager.attachSparkView((ViewGroup) coverContainer, view);
        viewManager.sendCardAppear("exitRoom");
    }

    @Override
    public void release() {
        Logger26.d("LinkMicFeedCoverViewManager", "sparkViewHandler onRemove");
        viewManager.sparkView = null;
        viewManager.pendingCover = null;
    }
}
