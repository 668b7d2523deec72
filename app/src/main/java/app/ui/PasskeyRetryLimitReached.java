package app.ui;

public final class PasskeyRetryLimitReached extends PasskeyPageState {
    /**
     * onError sets this on the second and later failures since a reset.
     */
    public static final PasskeyRetryLimitReached INSTANCE = new PasskeyRetryLimitReached();
}
