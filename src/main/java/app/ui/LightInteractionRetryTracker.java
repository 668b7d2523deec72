package app.ui;

import com.ss.android.ugc.aweme.im.lightinteract.impl.autofetch.LightInteractionAutoRetryConfig;

/**
 * Rate-limits retries with two rules: a minimum gap between attempts and a cap on attempts per
 * time window. canAttempt checks both, and recordAttempt updates the counters.
 */
public final class LightInteractionRetryTracker {
    public long windowStartMillis;
    public int attemptCount;
    public long lastAttemptMillis;
    public final LightInteractionAutoRetryConfig config;

    public LightInteractionRetryTracker(LightInteractionAutoRetryConfig config) {
        this.config = config;
    }

    public final boolean canAttempt(long nowMillis) {
        long lastMillis = this.lastAttemptMillis;
        // A lastAttemptMillis of 0 means no attempt yet. Integer division applies, so with a 5 s
        // minimum, 4999 ms since the last attempt is blocked but 5000 ms passes.
        if (lastMillis != 0 && (nowMillis - lastMillis) / 1000 < this.config.minIntervalSeconds) {
            return false;
        }
        if ((nowMillis - this.windowStartMillis) / 60000 >= this.config.minutes || this.attemptCount < this.config.times) {
            return true;
        }
        return false;
    }

    public final void recordAttempt(long nowMillis) {
        this.lastAttemptMillis = nowMillis;
        // A new counting window starts once the configured minutes have passed.
        if ((nowMillis - this.windowStartMillis) / 60000 >= this.config.minutes) {
            this.windowStartMillis = nowMillis;
            this.attemptCount = 1;
            return;
        }
        // Example with times 3: counts run 1, 2, 3; a fourth call inside the window wraps to 0 and
        // then becomes 1.
        if (this.attemptCount >= this.config.times) {
            this.attemptCount = 0;
        }
        this.attemptCount++;
    }
}
