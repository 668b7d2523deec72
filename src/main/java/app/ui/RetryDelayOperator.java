/*
 * retryWhen handler that either schedules a retry or fails for each error, using and updating the
 * counter it shares with RetryState3.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class RetryDelayOperator<T, R> implements ResultMapper4 {
    public final RetryState3 retryState;

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // The counter is compared before it is incremented, and the delay uses the new count; with
        // maxAttempts 2 and delay 100, retries wait 100 then 200 ms, and the third error is passed
        // on.
        if (this.retryState.attemptCount++ < this.retryState.maxAttempts) {
            return Observable4.timer(this.retryState.delayMillis * ((long) this.retryState.attemptCount), TimeUnit.MILLISECONDS);
        }
        return Observable4.error(th);
    }

    public RetryDelayOperator(RetryState3 retryState3) {
        this.retryState = retryState3;
    }
}
