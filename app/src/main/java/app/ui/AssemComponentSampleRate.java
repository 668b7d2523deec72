package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AssemComponentSampleRate {
    /**
     * Stores a Lazy, so readers unbox its result through Number.
     */
    public static final Lazy value = LazyKt.lazy(new AssemComponentSampleRateFetcher());
}
