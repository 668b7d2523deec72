package app.ui;

import com.bytedance.android.livesdk.game.bottombar.feed.GameLiveBottombarFlowFragment;

/**
 * Forwards a loaded item count to the fragment together with its current avatarId; unlike the
 * request callback it records no timestamp.
 */
public final class FlowSelectCallback implements FeedCountListener {
    public final GameLiveBottombarFlowFragment fragment;

    @Override
    public final void onItemsLoaded(int i) {
        GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment = this.fragment;
        gameLiveBottombarFlowFragment.onItemsLoaded(i, gameLiveBottombarFlowFragment.requestParams.avatarId);
    }

    public FlowSelectCallback(GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment) {
        this.fragment = gameLiveBottombarFlowFragment;
    }
}
