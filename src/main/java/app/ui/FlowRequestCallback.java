package app.ui;

import com.bytedance.android.livesdk.game.bottombar.feed.GameLiveBottombarFlowFragment;

import java.util.Map;

/**
 * Reacts to the feed reporting loaded items by stamping the current time into the fragment's
 * request params and then passing the count to the fragment.
 */
public final class FlowRequestCallback implements FeedCountListener {
    public final GameLiveBottombarFlowFragment fragment;

    @Override
    public final void onItemsLoaded(int i) {
        GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment = this.fragment;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = gameLiveBottombarFlowFragment.requestParams.params;
        // Params may be null, in which case no timestamp is stored; the stamp is written before
        // forwarding so the fragment already sees it.
        if (map != null) {
            map.put("request_success_timestamp", String.valueOf(currentTimeMillis));
        }
        GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment2 = this.fragment;
        // The avatarId is read at callback time, so it reflects the fragment's current request
        // params.
        gameLiveBottombarFlowFragment2.onItemsLoaded(i, gameLiveBottombarFlowFragment2.requestParams.avatarId);
    }

    public FlowRequestCallback(GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment) {
        this.fragment = gameLiveBottombarFlowFragment;
    }
}
