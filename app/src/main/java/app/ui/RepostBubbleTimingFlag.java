package app.ui;

import kotlin.Lazy;

public final class RepostBubbleTimingFlag {
    /**
     * Wraps RepostBubbleTiming2 so callers read the setting through value.getValue().
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new RepostBubbleTiming2());
}
