/*
 * Data-access contract for cached feed records (AwemeInfo2), addressed by aid or by file key. The
 * actions in this package obtain it through FeedCacheManager.getDao and call getByIds,
 * deleteExceptAids, insertRecords, updateLoudness and getByTypeAndTime.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface FeedPbRecordDao {
    public abstract AwemeInfo2 getByAid(String aid);

    public abstract List<AwemeInfo2> getAll();

    /**
     * FeedRecordLoadAction reorders the returned rows itself, so its callers do not rely on the
     * order this method returns.
     */
    public abstract List<AwemeInfo2> getByIds(List<String> aidList);

    public abstract int deleteOne(String aid);

    public abstract int deleteMany(List<String> aidList);

    /**
     * Returns a count that DeleteRecordsAction stores as the number of rows removed.
     */
    public abstract int deleteExceptAids(List<String> aidList);

    public abstract void updateKey(String oldFileKey, String newFileKey);

    /**
     * The loudness comes first, then the file key it applies to.
     */
    public abstract void updateLoudness(float loudness, String fileKey);

    public abstract List<Long> insertRecords(List<AwemeInfo2> records);

    public abstract long insertRecord(AwemeInfo2 record);

    public abstract boolean exists(String aid);

    public abstract int countByIds(List<String> awemeIdList);

    public abstract boolean isInRange(long from, long to, String fileKey);

    public abstract List<AwemeInfo2> getByTypeAndTime(int cacheSourceType, long timestamp, long now);

    public abstract List<String> getAllIds();

    public abstract int countOf(String selectFileKey);

    public abstract int countSelected(List<String> fileKeyList);

    public abstract boolean hasAny(List<String> fileKeyList);

    public abstract Map<String, Integer> countMap(List<String> selectFileKey);

    public abstract void updatePair(String selectedFileKey, String selectLoudness);

}
