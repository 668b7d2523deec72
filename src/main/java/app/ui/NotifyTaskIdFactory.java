/*
 * Builds a key from the device id, priority, timestamp and sequence joined by underscores. Note
 * that the timestamp comes before the sequence. For example, priority 2, sequence 5 and timestamp
 * 1000 give "<deviceId>_2_1000_5".
 */
package app.ui;

public final class NotifyTaskIdFactory {
    public static String buildCacheKey(int cachePriority, int sequence, long timestamp) {
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append(DeviceIdHolder2.getDeviceId());
        builder.append('_');
        builder.append(cachePriority);
        builder.append('_');
        builder.append(timestamp);
        builder.append('_');
        builder.append(sequence);
        return StringBuilderUtils.buildString(builder);
    }
}
