package app.ui;

public final class ExpandFollowHotpotAnrLazy {
    public static final DeferredValue2 value;

    static {
        // Holds a DeferredValue2 built from the fetcher, not the int itself.
        value = LazyFactory2.create(new ExpandFollowHotpotAnrFetcher());
    }
}
