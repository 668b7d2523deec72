package app.ui;

public final class LowEndScrollFlag {
    public static final DeferredValue2<Integer> downgradeValue = LazyFactory2.lazy(new FeedPromptSkipActionProvider());

    public static final boolean isDowngradeEnabled() {
        // Any nonzero value enables, including negatives and values above 1.
        return downgradeValue.getValue().intValue() != 0;
    }
}
