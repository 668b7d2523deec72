/*
 * An Operator2 that returns a FeedItemList for one string argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface LiveFeedApi2 extends Operator2 {
    FeedItemList fetchLiveFeedList(String str);
}
