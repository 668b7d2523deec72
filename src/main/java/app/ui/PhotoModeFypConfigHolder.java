/*
 * Holds the photo-mode image priority config, loaded once on first read through a lazy value whose
 * loader falls back to DEFAULT_CONFIG.
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.PhotoModeImgFypPriorityConfig;

public final class PhotoModeFypConfigHolder {
    public static final PhotoModeImgFypPriorityConfig DEFAULT_CONFIG = new PhotoModeImgFypPriorityConfig(false, false, false,
            false, 5000L);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new PhotoModeFypConfigLoader());

    public static PhotoModeImgFypPriorityConfig getConfig() {
        return (PhotoModeImgFypPriorityConfig) configLazy.getValue();
    }

    public static boolean isColdBootEnabled() {
        // True only when both enable and coldBootPriority are set on the loaded config.
        return getConfig().enable && getConfig().coldBootPriority;
    }
}
