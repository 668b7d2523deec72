/*
 * Declares callbacks for feed loading: received and appended item lists, fetched pages, updates to
 * a single item, cancellation, an extra data map, and page results that carry a code, a count, a
 * message and two lists.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface FeedLoadCallback4 {

    void onFeedReceived(List<? extends Aweme> awemeList);

    void onPageFetched(int index, String tag, List items);

    void onItemUpdated(int position, Aweme aweme, String reason);

    void onCancel();

    void onExtraData(Map extra);

    void onMoreReceived(List<? extends Aweme> awemeList);

    void onPageResult(int code, int count, String message, List items, List extraItems);
}
