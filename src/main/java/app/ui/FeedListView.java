/*
 * View contract for the explore feed list. It renders a page of items for a scene, registers item,
 * data, feed and scroll listeners, and can show a loading state.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

public interface FeedListView {

        void showFeed(String feedScene, List<FeedItem> feedItems, FeedExtra feedExtra, boolean isLiveTile);

        void addItemListener(FeedItemListener feedItemListener);

        boolean hasItemListener(FeedItemListener feedItemListener);

        void setDataListener(FeedListener3 feedDataListener);

        void setFeedListener(DefaultFeedListener feedListener);

        void addOnScrollListener(FeedScrollListener onScrollListener);

        void removeOnScrollListener(FeedScrollListener onScrollListener);

        void showLoading();
    }
