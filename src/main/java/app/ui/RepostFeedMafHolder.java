package app.ui;

public final class RepostFeedMafHolder {
    public static final DeferredValue2<Boolean> lazyEnabled = LazyFactory2.lazy(new RepostFeedMafGetter());

    /**
     * Unboxes the Boolean from lazyEnabled, so a null value would throw NullPointerException.
     */
    public static boolean isEnabled() {
        return lazyEnabled.getValue();
    }
}
