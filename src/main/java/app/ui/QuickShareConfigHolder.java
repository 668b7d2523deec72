/*
 * Holds the quick-share button configuration. getConfig reads a deferred value created by
 * LazyFactory2.lazy from QuickShareConfigLoader, which falls back to DEFAULT_CONFIG.
 * isReverseExternalShareEnabled derives a flag from that config.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.experiment.QuickShareButtonConfig;

public final class QuickShareConfigHolder {

    public static final QuickShareConfigHolder INSTANCE = new QuickShareConfigHolder();

    /**
     * Fallback config handed to the settings lookup; its 16000 is the same value
     * PlayDurationHandler uses when playTimeTrigger is not positive.
     */
    public static final QuickShareButtonConfig DEFAULT_CONFIG = new QuickShareButtonConfig(0, 0, 0, 1, 16000, 1, 1, 0, 500L);

    public static final DeferredValue2 configLazy;

    static {
        new QuickShareButtonConfig(1, 1, 1, 1, 16000, 1, 1, 1, 500L);
        configLazy = LazyFactory2.lazy(new QuickShareConfigLoader());
    }

    public static QuickShareButtonConfig getConfig() {
        return (QuickShareButtonConfig) configLazy.getValue();
    }

    public static boolean isReverseExternalShareEnabled() {
        // Only the exact value 1 enables it; any other value disables it.
        return getConfig().reverseExternalShare == 1;
    }
}
