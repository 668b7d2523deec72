/*
 * Holds settings for automatic reporting: an on/off flag, a daily report cap, a report interval
 * and a maximum report duration. Both times are in milliseconds. equals, hashCode and toString
 * each cover all four fields.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class AutoReportConfig {
    public long autoReportInterval;
    public boolean enabled;
    public int maxReportCountPerDay;
    /**
     * This is the only final field, so it keeps its constructor value for the life of the object;
     * the other three may be reassigned directly.
     */
    public final long maxReportDuration;

    public AutoReportConfig() {
        this(0);
    }

    /**
     * Starts disabled with a cap of zero. Interval and duration are both one day, which is
     * 86,400,000 ms.
     */
    public AutoReportConfig(int i) {
        TimeUnit timeUnit = TimeUnit.DAYS;
        long millis = timeUnit.toMillis(1L);
        long millis2 = timeUnit.toMillis(1L);
        this.enabled = false;
        this.maxReportCountPerDay = 0;
        this.autoReportInterval = millis;
        this.maxReportDuration = millis2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoReportConfig)) {
            return false;
        }

        AutoReportConfig other = (AutoReportConfig)obj;

        // Fields are compared one by one, and the method returns false at the first difference.
        // Because the class is final, the instanceof check above is enough to keep equality
        // symmetric.
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.maxReportCountPerDay != other.maxReportCountPerDay) {
            return false;
        }
        if (this.autoReportInterval != other.autoReportInterval) {
            return false;
        }
        return this.maxReportDuration == other.maxReportDuration;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((h(enabled)*31 + cap)*31 + h(interval))*31 + h(duration). These
        // are the same fields equals compares, so equal configs hash equally.
        return (((((ViewUtils5.hashBoolean(this.enabled) * 31) + this.maxReportCountPerDay) * 31) + ViewUtils5.hashLong(this.autoReportInterval)) * 31) + ViewUtils5.hashLong(this.maxReportDuration);
    }

    @Override
    public final String toString() {
        StringBuilder sbBuilder = StringBuilderUtils.newBuilder().append("AutoReportConfig(enabled=").append(this.enabled).append(", maxReportCountPerDay=").append(this.maxReportCountPerDay).append(", autoReportInterval=").append(this.autoReportInterval).append(", maxReportDuration=").append(this.maxReportDuration).append(')');
        return StringBuilderUtils.build(sbBuilder);
    }
}
