/*
 * Declares feed item membership checks and removal, either of one item by id or of a list of items
 * with an int result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedItemManager {

    boolean containsAweme(Aweme aweme);

    boolean deleteItem(String itemId);

    int deleteItems(List<Aweme> awemes);
}
