/*
 * Holds an all-false, zero and null fallback config plus two deferred values: lazyConfig, built by
 * PhotoSpeedConfigProvider, and lazyExpiredTime, built by ExpiredTimeProvider from that config.
 * defaultConfig is declared first, so it is assigned before either provider can read it.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.experiment.PhotoSpeedConfig;

public final class PhotoSpeedConfigHolder {
    public static final PhotoSpeedConfig defaultConfig = new PhotoSpeedConfig(false,
            0.0F,
            0,
            0,
            false,
            0,
            false,
            0,
            0,
            false,
            null,
            null,
            null);
    public static final DeferredValue2 lazyConfig = LazyFactory2.createLazy(new
            PhotoSpeedConfigProvider());
    public static final DeferredValue2 lazyExpiredTime = LazyFactory2.createLazy(new
            ExpiredTimeProvider());

    public static PhotoSpeedConfig getConfig() {
        return (PhotoSpeedConfig) lazyConfig.getValue();
    }
}
