/*
 * Mutable timing fields; three of them start at -1 and two at 0.
 */
package app.ui;

public final class PushTimestamps {
    public long lastPushTime = -1L;
    public long lastCheckTime = 0L;
    public long lastSyncTime = 0L;
    public long lastAggregateTime = -1L;
    public long lastResumeTime = -1L;
}
