package app.ui;

/**
 * The static field wraps the supplier once when this class initializes; all readers share it.
 */
public final class PlayerPrerenderAfterTryplayBugfixHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new PlayerPrerenderAfterTryplayBugfixSupplier());
}
