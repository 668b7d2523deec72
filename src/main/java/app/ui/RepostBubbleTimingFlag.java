package app.ui;

public final class RepostBubbleTimingFlag {
    /**
     * Wraps RepostBubbleTiming2 so callers read the setting through value.getValue().
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new RepostBubbleTiming2());
}
