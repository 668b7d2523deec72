package app.ui;

public final class FeedInactiveFlag {
    public static final DeferredValue2<Integer> experimentValue = LazyFactory2.lazy(new FeedInactiveExperimentProvider());

    public static boolean isExperimentEnabled() {
        // Only 1 counts as enabled.
        return experimentValue.getValue().intValue() == 1;
    }
}
