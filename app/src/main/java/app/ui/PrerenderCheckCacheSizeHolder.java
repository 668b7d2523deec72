package app.ui;


import kotlin.Lazy;
public final class PrerenderCheckCacheSizeHolder {

    /**
     * Callers read the boxed Integer produced by the provider through getValue.
     */
    public static final Lazy prerenderCheckCacheSizeLazy = LazyFactory2.createLazy(new PrerenderCheckCacheSizeProvider());
}
