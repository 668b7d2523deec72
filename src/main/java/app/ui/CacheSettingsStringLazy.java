package app.ui;

public final class CacheSettingsStringLazy {
    /**
     * Holds the factory result through DeferredValue2; the settings read happens inside the
     * factory's invoke.
     */
    public static final DeferredValue2 value = LazyFactory2.create(new CacheSettingsStringFactory());
}
