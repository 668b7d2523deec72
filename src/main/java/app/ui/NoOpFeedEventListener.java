/*
 * FeedEventListener3 implementation in which every void callback has an empty body, so feed
 * refreshes, appends, index moves, tab events and player events cause no state change or side
 * effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

// Listener that ignores all feed events.
public final class NoOpFeedEventListener implements FeedEventListener3 {
    @Override
    public void onFeedRefreshed(HomeTabType type, List<? extends Aweme> items) {
    }

    @Override
    public void onFeedAppended(HomeTabType type, List<? extends Aweme> items) {
    }

    @Override
    public void onFeedAwemeInfoChanged(HomeTabType type, String awemeId, String info) {
    }

    @Override
    public void onIndexChanged(HomeTabType type, int index) {
    }

    @Override
    public boolean shouldAllowTabSwitch(HomeTabType type) {
        // The only method with a result answers false for every tab type, so a caller consulting
        // this listener is told not to allow the switch.
        return false;
    }

    @Override
    public void onTabEvent(HomeTabType type, NamedEvent3 event) {
    }

    @Override
    public void onPlayerEvent(StoryResultCode code, HomeTabType type, String itemId, String playerName) {
    }
}
