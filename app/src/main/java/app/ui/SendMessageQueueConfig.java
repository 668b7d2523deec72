/*
 * Immutable value holder for four retry-timing settings, with value-based equals, hashCode and
 * toString. Both constructors yield the same fixed values.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class SendMessageQueueConfig {
    public final long delayBeforeRetryMs;
    public final int maxAttemptsBeforeExponentialDelay;
    public final double exponentialBaseNumber;
    public final long maxDelayBeforeRetryMs;

    public SendMessageQueueConfig() {
        this(0);
    }

    /**
     * The int argument is ignored, so every instance gets 3000 ms, 30 attempts, base 3.0 and a
     * 30-minute cap, and any two instances are equal.
     */
    public SendMessageQueueConfig(int i) {
        // 30 minutes is 1,800,000 ms.
        long millis = TimeUnit.MINUTES.toMillis(30L);
        this.delayBeforeRetryMs = 3000L;
        this.maxAttemptsBeforeExponentialDelay = 30;
        this.exponentialBaseNumber = 3.0d;
        this.maxDelayBeforeRetryMs = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageQueueConfig)) {
            return false;
        }
        SendMessageQueueConfig sendMessageQueueConfig = (SendMessageQueueConfig) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return this.delayBeforeRetryMs == sendMessageQueueConfig.delayBeforeRetryMs && this.maxAttemptsBeforeExponentialDelay == sendMessageQueueConfig.maxAttemptsBeforeExponentialDelay && Double.compare(this.exponentialBaseNumber, sendMessageQueueConfig.exponentialBaseNumber) == 0 && this.maxDelayBeforeRetryMs == sendMessageQueueConfig.maxDelayBeforeRetryMs;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order, so reordering or adding
        // fields changes every hash value.
        int m = ((((ViewUtils2.hashLong(this.delayBeforeRetryMs) * 31) + this.maxAttemptsBeforeExponentialDelay) * 31) + ViewUtils2.hashDouble(this.exponentialBaseNumber)) * 31;
        return ViewUtils2.hashLong(this.maxDelayBeforeRetryMs) + m;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("SendMessageQueueConfig(delayBeforeRetryMs=").append(this.delayBeforeRetryMs).append(", maxAttemptsBeforeExponentialDelay=").append(this.maxAttemptsBeforeExponentialDelay).append(", exponentialBaseNumber=").append(this.exponentialBaseNumber).append(", maxDelayBeforeRetryMs=").append(this.maxDelayBeforeRetryMs).append(')'));
    }
}
