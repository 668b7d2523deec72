/*
 * Access point for the photo image lighten config and its enabled flag, each read through a
 * DeferredValue2 that LazyFactory2.lazyOf builds from a fetcher. includesExplore returns true only
 * when the feature is enabled and the config's includeExplore flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.PhotoImageLightenConfig;

public final class PhotoImageLightenHolder {
    /**
     * Fallback config: the settings lookup receives it as the default, and
     * PhotoLightenConfigFetcher returns it when that lookup throws or yields null.
     */
    public static final PhotoImageLightenConfig DEFAULT_CONFIG = new PhotoImageLightenConfig(
            false,
            30,
            12,
            false,
            false,
            false
    );

    public static final DeferredValue2 configLazy = LazyFactory2.lazyOf(new PhotoLightenConfigFetcher());

    public static final DeferredValue2 enabledLazy = LazyFactory2.lazyOf(new PhotoLightenEnabledFetcher());

    public static final PhotoImageLightenConfig getConfig() {
        Object result = configLazy.getValue();
        return (PhotoImageLightenConfig) result;
    }

    public static final boolean isEnabled() {
        Object result = enabledLazy.getValue();
        return ((Boolean) result).booleanValue();
    }

    public static final boolean includesExplore() {
        if (!isEnabled()) {
            return false;
        }
        return getConfig().getIncludeExplore();
    }
}
