package app.ui;

import kotlin.Lazy;

public final class AssemComponentSampleRate {
    /**
     * Stores a DeferredValue2, so readers unbox its result through Number.
     */
    public static final Lazy value = LazyFactory2.create(new AssemComponentSampleRateFetcher());
}
