/*
 * Feed source contract exposing a stream of Aweme pages paired with an int, refresh and loading
 * flags, and whether more pages exist.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;

public interface FeedPagingSource {
    boolean isRefreshing();
    boolean isLoadingMore();
    Observable4<Pair<List<Aweme>, Integer>> getFeedFlow();
    ObservableChain2 getRefreshState();
    Observable4<Pair<List<Aweme>, Integer>> refresh();
    boolean hasMore();
}
