package app.ui;

public final class FeedFixAdScrollJudgeHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new FeedFixAdScrollJudgeSupplier());
    /**
     * Keep value declared above enabled: the enabled supplier reads value, and static fields are
     * assigned in textual order.
     */
    public static final DeferredValue2 enabled = LazyFactory2.createLazy(new FeedFixAdScrollJudgeEnabledSupplier());
}
