/*
 * Mutable record of a channel and a secondary key, each paired with a timestamp.
 */
package app.ui;

public final class PreWarmInfo {
    public String channel = null;
    public long channelTimestamp = 0L;
    public String secondaryKey = null;
    public long secondaryTimestamp = 0L;
}
