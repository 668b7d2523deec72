/*
 * Contract for timing records by string key, with pause, resume, reset and release, and with
 * per-key durations and timestamps exposed as maps.
 */
package app.ui;

import java.util.Map;

public interface PlayRecorder {
    void startRecord(String key);

    void stopRecord(String key);

    void pauseRecord();

    void resumeRecord();

    void resetRecords();

    Map<String, Long> getDurationMap();

    Map<String, Long> getTimestampMap();

    void clearRecords();

    void release();
}
