/*
 * Callback contract for feed activity keyed by HomeTabType: refreshes, appends, item info changes,
 * index moves, tab events and player events. It also has a shouldAllowTabSwitch query that returns
 * a boolean. NoOpFeedEventListener implements every method with no effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedEventListener3 {
    void onFeedRefreshed(HomeTabType type, List<? extends Aweme> items);

    void onFeedAppended(HomeTabType type, List<? extends Aweme> items);

    void onFeedAwemeInfoChanged(HomeTabType type, String awemeId, String info);

    void onIndexChanged(HomeTabType type, int index);

    boolean shouldAllowTabSwitch(HomeTabType type);

    void onTabEvent(HomeTabType type, NamedEvent3 event);

    void onPlayerEvent(StoryResultCode code, HomeTabType type, String itemId, String event);
}
