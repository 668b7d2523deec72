/*
 * Immutable holder of seven reporting and H3 settings. The main constructor takes four values plus
 * a bitmask that chooses, per field, between the passed value and a fixed default; the three H3
 * fields come from the mask alone. equals, hashCode and toString all cover the same seven fields,
 * so two configs built from different arguments compare equal whenever the mask overrides the
 * differences.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class InitializationConfig {
    public final boolean autoReport;
    public final int maxCountPerDay;
    public final long minInterval;
    public final boolean h3Enabled;
    public final int h3Distance;
    public final int h3Resolution;
    public final int accuracy;

    // Default constructor
    public InitializationConfig() {
        // Mask 127 sets all seven bits and overrides every passed argument, giving autoReport
        // false, maxCountPerDay 0, minInterval 86,400,000 ms, h3Enabled true, h3Distance 1,
        // h3Resolution 7 and accuracy 0.
        this(false, 0, 0L, 0, 127);
    }

    // Each set bit of defaultsMask replaces the matching field with its default value
    public InitializationConfig(boolean autoReport, int maxCountPerDay, long minInterval, int accuracy, int defaultsMask) {
        int bitfield = defaultsMask;

        // Bit 4 forces 24 hours converted to milliseconds and ignores the argument; for example,
        // mask 4 with minInterval 5000 still stores 86,400,000.
        long minIntervalMs = (bitfield & 4) != 0 ? TimeUnit.HOURS.toMillis(24L) : minInterval;
        this.minInterval = minIntervalMs;

        this.autoReport = (bitfield & 1) != 0 ? false : autoReport;
        this.maxCountPerDay = (bitfield & 2) != 0 ? 0 : maxCountPerDay;
        // The H3 fields have no constructor arguments, so a clear bit 8, 0x10 or 0x20 yields
        // false, 0 and 0 respectively.
        this.h3Enabled = (bitfield & 8) != 0;
        this.h3Distance = (bitfield & 0x10) == 0 ? 0 : 1;
        this.h3Resolution = (bitfield & 0x20) != 0 ? 7 : 0;
        this.accuracy = (bitfield & 0x40) != 0 ? 0 : accuracy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializationConfig)) {
            return false;
        }
        InitializationConfig that = (InitializationConfig) obj;
        if (this.autoReport != that.autoReport) return false;
        if (this.maxCountPerDay != that.maxCountPerDay) return false;
        if (this.minInterval != that.minInterval) return false;
        if (this.h3Enabled != that.h3Enabled) return false;
        if (this.h3Distance != that.h3Distance) return false;
        if (this.h3Resolution != that.h3Resolution) return false;
        if (this.accuracy != that.accuracy) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the fields in the same order that equals compares them, multiplying by 31
        // before each step.
        int result = ViewUtils5.hashBoolean(this.autoReport);
        result = result * 31 + this.maxCountPerDay;
        result = result * 31 + ViewUtils5.hashLong(this.minInterval);
        result = result * 31 + ViewUtils5.hashBoolean(this.h3Enabled);
        result = result * 31 + this.h3Distance;
        result = result * 31 + this.h3Resolution;
        return result * 31 + this.accuracy;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("InitializationConfig(autoReport=");
        sb.append(this.autoReport);
        sb.append(", maxCountPerDay=");
        sb.append(this.maxCountPerDay);
        sb.append(", minInterval=");
        sb.append(this.minInterval);
        sb.append(", h3Enabled=");
        sb.append(this.h3Enabled);
        sb.append(", h3Distance=");
        sb.append(this.h3Distance);
        sb.append(", h3Resolution=");
        sb.append(this.h3Resolution);
        sb.append(", accuracy=");
        sb.append(this.accuracy);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
