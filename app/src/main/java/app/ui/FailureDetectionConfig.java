/*
 * Immutable failure-detection settings: how many failures in a row are allowed, the time window in
 * milliseconds and whether auto-pause is on, all three compared and hashed.
 */
package app.ui;

public final class FailureDetectionConfig {
    public final int maxConsecutiveFailures;
    public final long failureTimeWindowMs;
    public final boolean enableAutoPause;

    /**
     * The int argument is not read: every instance gets 5 failures, a 10000 ms window and
     * auto-pause on, and the no-argument constructor delegates here.
     */
    public FailureDetectionConfig(int i) {
        this.maxConsecutiveFailures = 5;
        this.failureTimeWindowMs = 10000L;
        this.enableAutoPause = true;
    }

    public FailureDetectionConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureDetectionConfig)) {
            return false;
        }
        FailureDetectionConfig failureDetectionConfig = (FailureDetectionConfig) obj;
        return this.maxConsecutiveFailures == failureDetectionConfig.maxConsecutiveFailures && this.failureTimeWindowMs == failureDetectionConfig.failureTimeWindowMs && this.enableAutoPause == failureDetectionConfig.enableAutoPause;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with a factor of 31 between steps; the failure
        // count enters as its raw int, so 5 contributes 5 before the first multiply.
        return (((this.maxConsecutiveFailures * 31) + HashUtils.hashLong(this.failureTimeWindowMs)) * 31) + HashUtils.hashBoolean(this.enableAutoPause);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("FailureDetectionConfig(maxConsecutiveFailures=");
        sbConcat.append(this.maxConsecutiveFailures);
        sbConcat.append(", failureTimeWindowMs=");
        sbConcat.append(this.failureTimeWindowMs);
        sbConcat.append(", enableAutoPause=");
        sbConcat.append(this.enableAutoPause);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
