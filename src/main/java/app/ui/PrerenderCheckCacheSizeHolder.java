package app.ui;

public final class PrerenderCheckCacheSizeHolder {

    /**
     * Callers read the boxed Integer produced by the provider through getValue.
     */
    public static final DeferredValue2 prerenderCheckCacheSizeLazy = LazyFactory2.createLazy(new PrerenderCheckCacheSizeProvider());
}
