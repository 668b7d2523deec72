package app.ui;

import kotlin.Lazy;

public final class AssemComponentSampleRate {
    /**
     * Stores a Lazy, so readers unbox its result through Number.
     */
    public static final Lazy value = LazyFactory2.create(new AssemComponentSampleRateFetcher());
}
