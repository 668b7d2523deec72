package app.ui;

public final class DisableInlineCacheKeyHolder {

    /**
     * Built with LazyMode.NONE; switching to createDefault would change the mode used.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.NONE, new DisableInlineCacheKeyFlag());
}
