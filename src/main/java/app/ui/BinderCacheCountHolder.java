package app.ui;

public final class BinderCacheCountHolder {
    /**
     * Deferred count from the cold-boot Keva repo; cast the value to Number.
     */
    public static final DeferredValue2 value = LazyFactory2.create(new BinderCacheCountFactory());
}
