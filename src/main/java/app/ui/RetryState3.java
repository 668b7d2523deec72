package app.ui;

// Retries with a delay that grows with each attempt.
public final class RetryState3 implements ResultMapper4 {
    public int attemptCount;
    public final int maxAttempts;
    public final long delayMillis;

    @Override
    public final Object apply(Object obj) {
        return ((Observable4) obj).retryWhen(new RetryDelayOperator<>(this), false);
    }

    /**
     * Values are used as given; maxAttempts 0 means the first error fails at once.
     */
    public RetryState3(int i, long j) {
        this.maxAttempts = i;
        this.delayMillis = j;
    }
}
