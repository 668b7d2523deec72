/*
 * Immutable holder for one named sample with a boxed timestamp and count plus a label; every field
 * is public and final, and the constructor accepts nulls.
 */
package app.ui;

public final class MetricSample {
    public final String name;
    public final Long timestamp;
    public final Integer count;
    public final String label;

    // 构造函数
    public MetricSample(final String name, final Long timestamp, final Integer count, final String label) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
        this.label = label;
    }
}
