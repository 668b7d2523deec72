/*
 * Routes an Observable4's errors through retryWhen with a RetryOnErrorHandler, which reads and
 * increments this object's retryCount.
 */
package app.ui;

public final class RetryWithDelay2 implements ResultMapper4 {
    /**
     * The count lives on this object, so every handler made from it shares one count.
     */
    public int retryCount;
    public final int maxRetries;
    public final long delay;

    @Override
    public final Object apply(Object source) {
        return ((Observable4) source).retryWhen(new RetryOnErrorHandler(this), false);
    }

    public RetryWithDelay2(int maxRetries, long delay) {
        this.maxRetries = maxRetries;
        this.delay = delay;
    }
}
