package app.ui;


import kotlin.Lazy;
public final class PrerenderEnableHolder {

    /**
     * Read by PrerenderModeOneProvider, which compares the value with exactly 1.
     */
    public static final Lazy prerenderEnableLazy = LazyFactory2.createLazy(new PrerenderEnableProvider());
}
