package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CacheSettingsStringLazy {
    /**
     * Holds the factory result through Lazy; the settings read happens inside the
     * factory's invoke.
     */
    public static final Lazy value = LazyKt.lazy(new CacheSettingsStringFactory());
}
