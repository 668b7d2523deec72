package app.ui;

public final class FeatureFlags66 {
    public static final FeatureFlags66 INSTANCE = new FeatureFlags66();
    public static final DeferredValue2 liveCardInitOptLazy = LazyKt2.lazy(new LiveCardInitOptFactory());

    public static boolean isLiveCardInitOptEnabled() {
        // The value comes from the lazy holder, not from a fresh settings read.
        return ((Boolean) liveCardInitOptLazy.getValue()).booleanValue();
    }
}
