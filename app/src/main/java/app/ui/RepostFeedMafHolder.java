package app.ui;

import kotlin.Lazy;

public final class RepostFeedMafHolder {
    public static final Lazy<Boolean> lazyEnabled = LazyFactory2.lazy(new RepostFeedMafGetter());

    /**
     * Unboxes the Boolean from lazyEnabled, so a null value would throw NullPointerException.
     */
    public static boolean isEnabled() {
        return lazyEnabled.getValue();
    }
}
