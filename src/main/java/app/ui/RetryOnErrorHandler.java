/*
 * Maps each upstream error to either a delay timer or the same error, using the retry count kept
 * on its RetryWithDelay2 owner.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class RetryOnErrorHandler implements ResultMapper4 {
    public final RetryWithDelay2 owner;

    public RetryOnErrorHandler(RetryWithDelay2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        RetryWithDelay2 retryer = owner;
        // The post-increment compares before counting. With maxRetries 3, the first three errors
        // get a timer of delay milliseconds, and the fourth is passed on as an error.
        if (retryer.retryCount++ < retryer.maxRetries) {
            return Observable4.timer(retryer.delay, TimeUnit.MILLISECONDS);
        }
        return Observable4.error(throwable);
    }
}
