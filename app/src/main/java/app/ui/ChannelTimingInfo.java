/*
 * Mutable timing record for a channel; both positions start at -1 rather than 0.
 */
package app.ui;

public final class ChannelTimingInfo {
    public long startTime;
    public long endTime;
    public long firstPosition = -1;
    public long lastPosition = -1;
    public boolean finished;
    public String tag;
}
