package app.ui;

public final class FavoriteStateAgentHolder {
    public static final DeferredValue2<Boolean> enabledLazy = LazyFactory2.lazy(new FavoriteStateAgentGetter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
