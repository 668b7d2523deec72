/*
 * Exposes the live entrance config through a lazy value that wraps
 * LiveEntranceOptimizeConfigLoader, with a fixed fallback instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveEntranceOptimizeConfig;

public final class LiveSetting2 {

    public static final LiveEntranceOptimizeConfig DEFAULT_CONFIG;
    public static final LazyValue configLazy;

    static {
        // Assigned before configLazy, so the loader finds it set whenever it runs from this point
        // on.
        DEFAULT_CONFIG = new LiveEntranceOptimizeConfig(false, false, false, false, 1);
        configLazy = LazyValues.of(new LiveEntranceOptimizeConfigLoader());
    }

    public static final LiveEntranceOptimizeConfig getConfig() {
        Object value = configLazy.getValue();
        return (LiveEntranceOptimizeConfig) value;
    }
}
