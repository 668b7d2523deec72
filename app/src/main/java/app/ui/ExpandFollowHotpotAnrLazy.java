package app.ui;

import kotlin.Lazy;

public final class ExpandFollowHotpotAnrLazy {
    public static final Lazy value;

    static {
        // Holds a DeferredValue2 built from the fetcher, not the int itself.
        value = LazyFactory2.create(new ExpandFollowHotpotAnrFetcher());
    }
}
