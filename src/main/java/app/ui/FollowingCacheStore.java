/*
 * Storage contract for frequent-user items, looked up and cleared by a string key.
 */
package app.ui;

import java.util.List;

public interface FollowingCacheStore {
    void clearUser(String key);
    List<FrequentUserItem> loadItems(String key);
    void saveItems(List<FrequentUserItem> items);
    List queryItems(int count, String key);
}
