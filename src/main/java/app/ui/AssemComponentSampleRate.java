package app.ui;

public final class AssemComponentSampleRate {
    /**
     * Stores a DeferredValue2, so readers unbox its result through Number.
     */
    public static final DeferredValue2 value = LazyFactory2.create(new AssemComponentSampleRateFetcher());
}
