package app.ui;

public final class PrerenderEnableHolder {

    /**
     * Read by PrerenderModeOneProvider, which compares the value with exactly 1.
     */
    public static final DeferredValue2 prerenderEnableLazy = LazyFactory2.createLazy(new PrerenderEnableProvider());
}
