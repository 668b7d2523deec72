/*
 * Wraps the given Observable4 with retryWhen, using a ProfileAigcApplyDispatcher built from this
 * policy; the constructor turns a non-positive count into 1 and a non-positive delay into 500 ms.
 */
package app.ui;

import Y.ProfileAigcApplyDispatcher;

public final class RetryCountPolicy implements ResultMapper4 {
    public int attemptCount;
    public final int maxAttempts;
    public final long delayMillis;

    @Override
    public final Object apply(Object obj) {
        return ((Observable4) obj).retryWhen(new ProfileAigcApplyDispatcher(this, 5), false);
    }

    public RetryCountPolicy(int i, long j) {
        this.maxAttempts = i <= 0 ? 1 : i;
        this.delayMillis = j <= 0L ? 500L : j;
    }
}
