/*
 * Immutable pair of a minimum interval in milliseconds and a maximum count, compared and hashed by
 * value. The no-argument constructor gives TimeUnit.MINUTES.toMillis(5) = 300000 ms and a count of
 * 10.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class PushFrequencyConfig {
    public final long minInterval;
    public final int maxCount;

    public PushFrequencyConfig() {
        this(TimeUnit.MINUTES.toMillis(5L), 10);
    }

    public PushFrequencyConfig(long j, int i) {
        this.minInterval = j;
        this.maxCount = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushFrequencyConfig)) {
            return false;
        }
        PushFrequencyConfig pushFrequencyConfig = (PushFrequencyConfig) other;
        return this.minInterval == pushFrequencyConfig.minInterval && this.maxCount == pushFrequencyConfig.maxCount;
    }

    @Override
    public final int hashCode() {
        // Equal configs give equal hashes; the default config hashes to
        // ViewUtils5.hashLong(300000) * 31 + 10.
        return (ViewUtils5.hashLong(this.minInterval) * 31) + this.maxCount;
    }

    @Override
    public final String toString() {
        // The default config prints as PushFrequencyConfig(minInterval=300000, maxCount=10).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PushFrequencyConfig(minInterval=").append(this.minInterval).append(", maxCount=").append(this.maxCount).append(')'));
    }
}
