/*
 * Feed callback for a preload attempt. Success is recorded as a preloaded response and handed to
 * the fragment's feed holder, while failure starts a normal fetch with the saved reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.bottomtab.ui.LiveRoomWrapperFragment;

public final class RetryFeedCallback implements FeedLoadCallback2 {
    public final LiveRoomWrapperFragment fragment;
    public final EnterReason reason;

    public RetryFeedCallback(EnterScene enterScene, LiveRoomWrapperFragment fragment, EnterReason reason) {
        this.reason = reason;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(EnterScene scene, ConfigSource3 result, Long roomId, boolean shouldPlay) {
        LiveFeedTracker.markRequestStart();
        // Running this first stamps respondTime with preloaded true, so the holder's own
        // finishFeedTracking call leaves them as set and sends no second status event.
        LiveFeedTracker.finishFeedTracking(true, false);

        LiveTabEnterTracker.isPreload = true;
        this.fragment.getFeedHolder().onSuccess(scene, result, roomId, shouldPlay);
        LiveTabDataManager.clearFetcherCallback();
    }

    @Override
    public final void onError(EnterScene scene, Throwable error) {
        this.fragment.fetchData(scene, this.reason);
    }
}
