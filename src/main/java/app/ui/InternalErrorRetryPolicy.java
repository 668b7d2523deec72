/*
 * Retry rule that allows another attempt only for API errors flagged as retryable, and does no
 * work between attempts.
 */
package app.ui;

import kotlin.Unit;

public final class InternalErrorRetryPolicy implements RetryableAction {
    @Override
    public boolean shouldRetry(int i, Exception exc) {
        // Example: i = 3 still retries and i = 4 stops; any other exception type never retries,
        // whatever i is.
        return (exc instanceof RetryableApiException) && ((RetryableApiException) exc).getCanRetry() && i <= 3;
    }

    @Override
    public String getName() {
        return "internal_error_retry";
    }

    @Override
    public Object perform(int i, RetryWithPerformContinuation retryWithPerformContinuation) {
        return Unit.INSTANCE;
    }
}
