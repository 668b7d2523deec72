/*
 * Storage contract for red-dot gid records: bulk insert, expiry delete by time and key, lookup by
 * key.
 */
package app.ui;

import java.util.List;

public interface FriendsRedDotGidsDao {
    void insertEntities(List<RedDotGidRecord> list);

    int deleteExpired(long j, String str);

    List<RedDotGidRecord> getEntities(String str);
}
