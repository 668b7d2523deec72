/*
 * Exposes the cold-cache extensions config and three boolean flags as lazy statics. The config
 * comes from ColdCacheExtensionsConfigLoader on first access, and the two retain flags read their
 * fields from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheExtensionsConfig;

public final class ColdCacheExtensionsConfigHolder {
    public static final ColdCacheExtensionsConfigHolder INSTANCE =
        new ColdCacheExtensionsConfigHolder();
    /**
     * Default with both flags false and a trailing 0; the loader returns it when settings are
     * missing or loading fails.
     */
    public static final ColdCacheExtensionsConfig defaultConfig =
        new ColdCacheExtensionsConfig(false, false, 0);
    public static final Lazy extensionsConfigLazy =
        LazyKt.lazy(new ColdCacheExtensionsConfigLoader());
    public static final Lazy topviewBrandSafety = LazyKt.lazy(new TopviewBrandSafetySupplier());
    public static final Lazy retainBrandSafetyVideoFlag =
        LazyKt.lazy(new RetainBrandSafetyVideoSupplier());
    public static final Lazy retainBrandSafetyVideoStrictlyFlag =
        LazyKt.lazy(new RetainBrandSafetyVideoStrictlySupplier());

    /**
     * Unboxes the topviewBrandSafety lazy, which is computed on first call and reused afterward.
     */
    public static final boolean isTopviewBrandSafetyEnabled() {
        return ((Boolean) topviewBrandSafety.getValue()).booleanValue();
    }
}
