/*
 * Retry policy that retries only on CheckOrderRetryException, suspending before each retry for
 * min(retryCount, maxRetries) seconds scaled by backoffFactor.
 */
package app.ui;

import X._07td;
import X._0nCR;
import kotlin.Unit;

/**
 * The retry policy for order checking operations.
 *
 */
public final class OrderRetryPolicy implements RetryableAction {
    public final int maxRetries;
    public final double backoffFactor;

    public OrderRetryPolicy(double backoffFactor, int defaultMask) {
        // Bit 1 of defaultMask picks a cap of 5, otherwise 0, which makes every delay zero; bit 2
        // forces the factor to 1.0.
        int maxRetries = (defaultMask & 1) != 0 ? 5 : 0;
        backoffFactor = (defaultMask & 2) != 0 ? 1.0d : backoffFactor;
        this.maxRetries = maxRetries;
        this.backoffFactor = backoffFactor;
    }

    @Override
    public final Object perform(int retryCount, RetryWithPerformContinuation continuation) {
        // Example: retryCount 7, maxRetries 5, factor 1.0 gives min(7, 5) = 5, so 5 * 1000 * 1.0 =
        // 5000 ms.
        int delayMillis = Math.min(retryCount, this.maxRetries);
        double delayMs = delayMillis * 1000L * this.backoffFactor;
        Object delay = _0nCR.LIZIZ((long) delayMs, continuation);
        return delay == _07td.LJFF() ? delay : Unit.INSTANCE;
    }

    @Override
    public final boolean shouldRetry(int retryCount, Exception exception) {
        return exception instanceof CheckOrderRetryException;
    }

    @Override
    public final String getName() {
        return "order_retry";
    }
}
