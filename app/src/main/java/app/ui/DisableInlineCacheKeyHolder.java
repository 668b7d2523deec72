package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class DisableInlineCacheKeyHolder {

    /**
     * Built with LazyThreadSafetyMode.NONE; switching to createDefault would change the mode used.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DisableInlineCacheKeyFlag());
}
