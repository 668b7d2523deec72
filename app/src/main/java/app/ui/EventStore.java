/*
 * Storage contract for following-feed consume events, scoped per user id: single and batch
 * inserts, lookups by type or time range, and deletion by age or user.
 */
package app.ui;

import java.util.List;

public interface EventStore {

    void insert(FollowingFeedConsumeEntity event);

    void insertAll(List<FollowingFeedConsumeEntity> events);

    List<FollowingFeedConsumeEntity> query(String eventType, String userId);

    List queryRange(long startTime, long endTime, String userId);

    void deleteBefore(long threshold, String userId);

    void deleteByUser(String userId);
}
