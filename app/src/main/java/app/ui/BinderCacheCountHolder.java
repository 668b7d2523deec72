package app.ui;

import kotlin.Lazy;

public final class BinderCacheCountHolder {
    /**
     * Deferred count from the cold-boot Keva repo; cast the value to Number.
     */
    public static final Lazy value = LazyFactory2.create(new BinderCacheCountFactory());
}
