/*
 * Supplies feed items two ways: a cached list returned at once, or a fetch that suspends until it
 * completes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import kotlin.coroutines.Continuation;

public interface FeedItemSource {
    FeedItemList getCachedItems();
    Object fetchFeedItems(Continuation<? super FeedItemList> continuation);
}
