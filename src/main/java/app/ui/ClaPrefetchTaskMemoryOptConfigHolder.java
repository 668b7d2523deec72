/*
 * Static home for the CLA prefetch config: an all-false default plus deferred values wrapping the
 * config getter and three Boolean getters built on it.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLAPrefetchTaskMemoryOptConfig;

public final class ClaPrefetchTaskMemoryOptConfigHolder {
    
    /**
     * Declared first so it exists before the getters below are created, since the config getter
     * reads it.
     */
    public static final CLAPrefetchTaskMemoryOptConfig defaultConfig = new CLAPrefetchTaskMemoryOptConfig(false, false, false);
    public static final DeferredValue2 configLazy = LazyFactory2.lazyOf(new ClaPrefetchTaskMemoryOptConfigGetter());
    public static final DeferredValue2 enabledLazy = LazyFactory2.lazyOf(new ClaPrefetchTaskMemoryOptEnabledGetter());
    public static final DeferredValue2 dropOldAwemeLazy = LazyFactory2.lazyOf(new ClaPrefetchDropOldAwemeGetter());
    public static final DeferredValue2 disableWhenAutoTranslationLazy = LazyFactory2.lazyOf(new ClaPrefetchDisableWhenAutoTranslationGetter());
    
    public static final boolean isEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
