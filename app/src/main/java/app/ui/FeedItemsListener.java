/*
 * Callback that receives a loaded feed item list; FeedListCallback2 passes null to it when loading
 * fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedItemsListener {
    void onFeedItemsLoaded(List<? extends Aweme> list);
}
