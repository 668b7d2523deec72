package app.ui;

import kotlin.Lazy;

/**
 * The static field wraps the supplier once when this class initializes; all readers share it.
 */
public final class PlayerPrerenderAfterTryplayBugfixHolder {
    public static final Lazy value = LazyFactory2.createLazy(new PlayerPrerenderAfterTryplayBugfixSupplier());
}
