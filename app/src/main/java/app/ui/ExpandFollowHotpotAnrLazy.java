package app.ui;

import kotlin.Lazy;

public final class ExpandFollowHotpotAnrLazy {
    public static final Lazy value;

    static {
        // Holds a Lazy built from the fetcher, not the int itself.
        value = LazyFactory2.create(new ExpandFollowHotpotAnrFetcher());
    }
}
