/*
 * Storage contract for friends unread records: bulk insert, lookup by string key, and full clear.
 */
package app.ui;

import java.util.List;

public interface NotifyTaskDao {
    void insertEntities(List<FriendsUnreadRecord> list);

    List<FriendsUnreadRecord> getEntities(String str);

    void clear();
}
