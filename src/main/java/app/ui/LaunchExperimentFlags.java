/*
 * Chains the cold-boot experiment value into a preload mode and then a preload switch. For
 * example, an internal build storing 0 gets mode 1 and preloading enabled, while a build storing 2
 * gets false.
 */
package app.ui;

/**
 * Lazily computed launch experiment switches.
 */
public final class LaunchExperimentFlags {

    public static final LazyValue coldBootPreloadValue = LazyFactory2.createLazy(new ColdBootExperimentReader());
    public static final LazyValue preloadMode = LazyFactory2.createLazy(new PreloadModeProvider());
    public static final LazyValue preloadEnabled = LazyFactory2.createLazy(new PreloadEnabledProvider());

    /** Whether the preload mode equals 1. */
    public static boolean isPreloadEnabled() {
        return (Boolean) preloadEnabled.getValue();
    }
}
