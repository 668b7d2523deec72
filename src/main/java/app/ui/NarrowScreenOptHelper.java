/*
 * Answers narrow screen adaption queries from one config, which NarrowScreenConfigLoader loads
 * lazily. Every query rereads the shared lazy value. If that value is null, the queries use
 * fallbackConfig, except the font flag, which returns false.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.NarrowScreenOptConfig;

public final class NarrowScreenOptHelper {
    /**
     * Initialized before configLazy in declaration order, and the loader reads it as its default.
     */
    public static final NarrowScreenOptConfig defaultConfig = new NarrowScreenOptConfig(0, 100, false);
    public static final DeferredValue2 configLazy = LazyFactory2.createLazy(new NarrowScreenConfigLoader());
    public static final NarrowScreenOptConfig fallbackConfig = new NarrowScreenOptConfig(0, 100, false);

    public static final boolean isAdaptionEnabled() {
        NarrowScreenOptConfig narrowScreenOptConfig = (NarrowScreenOptConfig) configLazy.getValue();
        // Any target above NONE_ADAPTION counts as enabled.
        return (narrowScreenOptConfig != null ? narrowScreenOptConfig : fallbackConfig).getAdaptionTarget() > NarrowScreenOptConfig.NONE_ADAPTION;
    }

    public static final boolean shouldAdapt(int screenLevel) {
        NarrowScreenOptConfig config = (NarrowScreenOptConfig) configLazy.getValue();
        NarrowScreenOptConfig config2 = config != null ? config : fallbackConfig;
        // Targets are checked in order. NONE_ADAPTION never adapts, ALL_DEVICE always does, and
        // ONLY_NARROW adapts only for screen levels 1 and 3. For example, ONLY_NARROW with level 2
        // gives false, as does any other target value.
        if (config2.getAdaptionTarget() == NarrowScreenOptConfig.NONE_ADAPTION) {
            return false;
        }
        if (config2.getAdaptionTarget() == NarrowScreenOptConfig.ALL_DEVICE) {
            return true;
        }
        return config2.getAdaptionTarget() == NarrowScreenOptConfig.ONLY_NARROW && (screenLevel == 1 || screenLevel == 3);
    }

    public static final boolean isNarrowScreenFontEnabled() {
        NarrowScreenOptConfig narrowScreenOptConfig = (NarrowScreenOptConfig) configLazy.getValue();
        if (narrowScreenOptConfig != null) {
            return narrowScreenOptConfig.getAdaptionNarrowScreenFont();
        }
        return false;
    }
}
