/*
 * Storage contract for repost-dislike records: bulk insert, plus expiry query and delete by time
 * and string key.
 */
package app.ui;

import java.util.List;

public interface RepostDislikeGidsDao {
    void insertEntities(List<RepostDislikeRecord> list);

    int deleteExpired(long j, String str);

    List queryExpired(long j, String str);
}
