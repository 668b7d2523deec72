package app.ui;

import kotlin.Lazy;

public final class CacheSettingsStringLazy {
    /**
     * Holds the factory result through Lazy; the settings read happens inside the
     * factory's invoke.
     */
    public static final Lazy value = LazyFactory2.create(new CacheSettingsStringFactory());
}
