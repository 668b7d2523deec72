/*
 * Two callbacks: one receives updated Aweme items with a flag, the other signals a refresh with a
 * recommend flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedRefreshListener {
    void onItemsUpdated(List<? extends Aweme> addedItems, boolean until);
    void onRefreshed(boolean isRecommend);
}
