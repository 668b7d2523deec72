package app.ui;

import com.bytedance.android.livesdk.game.bottombar.feed.GameLiveBottombarFlowFragment;

/**
 * Passes index-line triggers from the scroll logic to the fragment, but only while the fragment is
 * resumed; otherwise it logs and drops them.
 */
public final class IndexLineListener implements IndexLineCallback {
    public final GameLiveBottombarFlowFragment fragment;

    @Override
    public final void onIndexLineTriggered(int i) {
        Logger.log("GameLiveBottombarVideoFragment", "onIndexLineTriggered: index ： " + i + ", avatarId=" + this.fragment.requestParams.avatarId);
        // A trigger that arrives while the fragment is not resumed is not queued or replayed.
        if (!this.fragment.isResumed()) {
            Logger.log("GameLiveBottombarVideoFragment", "onIndexLineTriggered: enterWatchLivePage is true, avatarId=" + this.fragment.requestParams.avatarId);
            return;
        }
        this.fragment.handleIndexLineTriggered(i);
    }

    public IndexLineListener(GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment) {
        this.fragment = gameLiveBottombarFlowFragment;
    }
}
