/*
 * Storage contract for history records: one bulk insert, several lookups filtered by user id
 * together with gid, tab type or time bounds, and two deletes returning an int;
 * DeleteExpiredEntitiesSource chooses between those deletes.
 */
package app.ui;

import java.util.List;

public abstract interface RecentGidsDao {
   void insertEntities(List<HistoryRecordEntry> entities);

   List<HistoryRecordEntry> queryReadEntities(String gid, String userId);

   int deleteOlderThan(long timestamp);

   int deleteExpiredRange(long bucketStart, long bucketEnd, long expiredBefore);

   List<HistoryRecordEntry> queryByUserId(String userId);

   List queryLatestByType(int tabType, String userId);

   List queryByTypeAndTime(int tabType, long minTime, String userId);

   List<HistoryRecordEntry> queryAfter(long minReadTime, String userId);

   List<HistoryRecordEntry> queryByTypeUser(int tabType, String userId);

   List<HistoryRecordEntry> queryByUser(long since, String userId);
}
