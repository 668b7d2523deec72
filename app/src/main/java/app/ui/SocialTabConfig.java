package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the lazily read social tab setting.
 */
public final class SocialTabConfig {
    /**
     * Static, so the provider is handed to LazyKt.lazy once per class load.
     */
    public static final Lazy socialTabLazy = LazyKt.lazy(new SocialTabFlagProvider());
}
