package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class DisableInlineCacheKeyHolder {

    /**
     * Built with LazyThreadSafetyMode.NONE; switching to createDefault would change the mode used.
     */
    public static final Lazy lazyValue = LazyFactory2.create(LazyThreadSafetyMode.NONE, new DisableInlineCacheKeyFlag());
}
