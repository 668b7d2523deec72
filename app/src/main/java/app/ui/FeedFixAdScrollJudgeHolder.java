package app.ui;

import kotlin.Lazy;

public final class FeedFixAdScrollJudgeHolder {
    public static final Lazy value = LazyFactory2.createLazy(new FeedFixAdScrollJudgeSupplier());
    /**
     * Keep value declared above enabled: the enabled supplier reads value, and static fields are
     * assigned in textual order.
     */
    public static final Lazy enabled = LazyFactory2.createLazy(new FeedFixAdScrollJudgeEnabledSupplier());
}
