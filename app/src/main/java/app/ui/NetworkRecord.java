/*
 * Record for one URL: lastTime is fixed at construction, while interval and count are mutable
 * fields that callers may update.
 */
package app.ui;

public final class NetworkRecord {
    public final String url;
    public final long lastTime;
    public long interval;
    public int count;

    /**
     * A fresh record reads count=1 and interval=0 until callers change them.
     */
    public NetworkRecord(long time, String url) {
        this.url = url;
        this.interval = 0L;
        this.count = 1;
        this.lastTime = time;
    }
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("NetworkRecord(url='").append(this.url).append("', interval=").append(this.interval).append(", count=").append(this.count).append(", lastTime=").append(this.lastTime).append(')');
        return StringBuilderUtils.build(builder);
    }
}
