package app.ui;

public final class FeedFixProfileScrollJudgeHolder {
    /**
     * Holds the raw int; the enabled field below is built from a separate supplier class.
     */
    public static final DeferredValue2 value = LazyFactory2.createLazy(new FeedFixProfileScrollJudgeSupplier());
    public static final DeferredValue2 enabled = LazyFactory2.createLazy(new FeedSlideGateEnabled());
}
