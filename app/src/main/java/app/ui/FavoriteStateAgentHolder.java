package app.ui;

import kotlin.Lazy;

public final class FavoriteStateAgentHolder {
    public static final Lazy<Boolean> enabledLazy = LazyFactory2.lazy(new FavoriteStateAgentGetter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
