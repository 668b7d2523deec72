/*
 * Data-access operations for stored live recordings: insert one, list all, query or delete by
 * creation cutoff, delete by id, and clear everything.
 */
package app.ui;

import java.util.List;

public interface LiveRecordingDao {

    long insertRecording(LiveRecordingsContent recording);

    List<LiveRecordingsContent> getAllRecordings();

    List<LiveRecordingsContent> getOlderThan(long cutoffTime);

    void deleteById(long fragmentId);

    int deleteOlderThan(long cutoffTime);

    int clearAll();
}
