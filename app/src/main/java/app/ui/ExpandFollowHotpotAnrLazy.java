package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExpandFollowHotpotAnrLazy {
    public static final Lazy value;

    static {
        // Holds a Lazy built from the fetcher, not the int itself.
        value = LazyKt.lazy(new ExpandFollowHotpotAnrFetcher());
    }
}
