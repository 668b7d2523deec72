/*
 * On readiness, sets the base drawer fragment's suppressVisibilityUpdate flag and records a
 * FeedTracker mark.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;

public final class DrawerRefreshCallback implements ReadyCallback {

    public final BaseDrawerFeedLiveFragment fragment;

    public DrawerRefreshCallback(
            BaseDrawerFeedLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        fragment.suppressVisibilityUpdate = true;
        FeedTracker.mark(6);
    }

}
