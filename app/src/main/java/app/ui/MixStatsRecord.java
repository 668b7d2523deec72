/*
 * Mutable record for one key: start, update and end times, a count, and bytes sent and received,
 * all starting at 0.
 */
package app.ui;

public final class MixStatsRecord {
    public String key;
    public long startTime = 0;
    public long updateTime = 0;
    public long endTime = 0;
    public long count = 0;
    public long bytesSent = 0;
    public long bytesRecv = 0;
}
