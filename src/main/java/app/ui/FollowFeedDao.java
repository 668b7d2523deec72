/*
 * Data access contract for follow-feed read records: delete by time, count per user, bulk insert,
 * and time-bounded query.
 */
package app.ui;

import java.util.List;

public interface FollowFeedDao {
    int deleteBefore(long expiredTime);

    int countByUserId(String uid);

    void insertAll(List<FollowingReadRecord> records);

    List queryFollowFeeds(int count, long minTime, String uid);
}
