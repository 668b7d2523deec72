/*
 * Feed repository contract: refresh, a has-more check, and the stream of Aweme pages paired with
 * an int.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;

public interface FeedRepository2 {
    ObservableChain2 refresh();
    boolean hasMore();
    Observable4<Pair<List<Aweme>, Integer>> getFeedFlow();
}
