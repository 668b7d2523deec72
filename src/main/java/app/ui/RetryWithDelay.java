/*
 * Retry step for an error stream that counts attempts in an IntHolder and delays each allowed
 * retry.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class RetryWithDelay<T, R> implements ResultMapper4 {
    public final IntHolder retryCounter;
    public final int maxRetries;
    public final Observable4<Throwable> errorObservable;
    public final long retryDelayMillis;

    public RetryWithDelay(IntHolder intHolder, int i, Observable4<Throwable> observable, long j) {
        this.retryCounter = intHolder;
        this.maxRetries = i;
        this.errorObservable = observable;
        this.retryDelayMillis = j;
    }

    // Retries after a delay until maxRetries is reached, then passes the error on
    @Override
    public final Object apply(Object obj) {
        // The count lives in the IntHolder, so it persists across apply calls. With maxRetries 2,
        // the first and second calls raise it to 1 and then 2 and return a delayed stream. The
        // third call returns errorObservable directly.
        IntHolder intHolder = this.retryCounter;
        int i = intHolder.element;
        if (i < this.maxRetries) {
            intHolder.element = i + 1;
            return Observable4.just(this.errorObservable).delay(this.retryDelayMillis, TimeUnit.MILLISECONDS);
        }
        return this.errorObservable;
    }
}
