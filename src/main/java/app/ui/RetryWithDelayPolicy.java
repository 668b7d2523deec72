/*
 * retryWhen policy holding a retry predicate, a retry count, a delay and a counter that starts at
 * 0, all handed to a ProfileAigcApplyDispatcher. The no-argument constructor uses a count of 1, a
 * delay of 500 ms and a null predicate.
 */
package app.ui;

import Y.ProfileAigcApplyDispatcher;

import kotlin.jvm.functions.Function1;

public final class RetryWithDelayPolicy implements ResultMapper4 {
    public int attemptCount;
    public final Function1<Throwable, Boolean> retryPredicate;
    public final int maxRetries;
    public final long retryDelayMillis;

    public RetryWithDelayPolicy() {
        this(1, 500L, null);
    }

    @Override
    public final Object apply(Object obj) {
        return ((Observable4) obj).retryWhen(new ProfileAigcApplyDispatcher(this, 4), false);
    }

    // Retries are clamped to 1..10; a non-positive delay falls back to 500 ms.
    public RetryWithDelayPolicy(int i, long j, Function1<? super Throwable, Boolean> function1) {
        this.retryPredicate = (Function1<Throwable, Boolean>) function1;
        // For example, 0 becomes 1, 25 becomes 10, and 4 stays 4.
        this.maxRetries = Math.min(Math.max(1, i), 10);
        this.retryDelayMillis = j <= 0L ? 500L : j;
        this.attemptCount = 0;
    }
}
