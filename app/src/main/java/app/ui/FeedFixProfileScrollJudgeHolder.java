package app.ui;

import kotlin.Lazy;

public final class FeedFixProfileScrollJudgeHolder {
    /**
     * Holds the raw int; the enabled field below is built from a separate supplier class.
     */
    public static final Lazy value = LazyFactory2.createLazy(new FeedFixProfileScrollJudgeSupplier());
    public static final Lazy enabled = LazyFactory2.createLazy(new FeedSlideGateEnabled());
}
