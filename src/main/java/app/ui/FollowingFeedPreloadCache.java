/*
 * Storage contract for preloaded feed items for each user, covering saving, querying, updating and
 * clearing.
 */
package app.ui;

import java.util.List;

public interface FollowingFeedPreloadCache {
    void clearUser(String user);
    List queryItems(int count, String user);
    void saveItems(List<FeedPreloadItem> models);
    void updateEntry(String user, String awemeId);
}
