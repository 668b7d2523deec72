package app.ui;

import kotlin.Lazy;

/**
 * Holds the lazily read social tab setting.
 */
public final class SocialTabConfig {
    /**
     * Static, so the provider is handed to LazyFactory2.create once per class load.
     */
    public static final Lazy socialTabLazy = LazyFactory2.create(new SocialTabFlagProvider());
}
