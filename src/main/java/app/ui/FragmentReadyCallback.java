/*
 * On readiness, marks the V2 drawer fragment as ready and records a FeedTracker mark.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;

public final class FragmentReadyCallback implements ReadyCallback {

    public final DrawerFeedLiveFragmentV2 fragment;

    public FragmentReadyCallback(
            DrawerFeedLiveFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        fragment.fragmentReady = true;
        FeedTracker.mark(6);
    }

}
