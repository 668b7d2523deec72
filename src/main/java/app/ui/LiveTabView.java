/*
 * Extends RoomFeedCallback with tab-level hooks for the content view, its bounds, preview
 * visibility, refresh completion, feed requests and selection reset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public interface LiveTabView extends RoomFeedCallback {
    View getContentView();

    void fillContentBounds(Rect rect);

    boolean isPreviewVisible();

    void onRefreshFinished();

    void requestFeed(ForwardedReason reason);

    void resetSelection();
}
