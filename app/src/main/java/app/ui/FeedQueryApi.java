/*
 * Declares one query that returns a raw list, given start, count, key and an item list.
 */
package app.ui;

import java.util.List;

public interface FeedQueryApi {

    List queryFeedList(int start, int count, String key, List items);
}
