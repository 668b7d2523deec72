/*
 * Reads the ec_middle_mall_preload setting on each getConfig call and never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LynxMiddleViewPreloadConfig;

public final class MiddleMallPreloadConfigs {
    public static final LynxMiddleViewPreloadConfig defaultConfig = new LynxMiddleViewPreloadConfig(0, Long.valueOf(4500));
    public static final MiddleMallPreloadConfigs INSTANCE = new MiddleMallPreloadConfigs();

    public static LynxMiddleViewPreloadConfig getConfig() {
        try {
            LynxMiddleViewPreloadConfig lynxMiddleViewPreloadConfig = (LynxMiddleViewPreloadConfig) SettingsManager2.getPrimaryProvider().getValue(LynxMiddleViewPreloadConfig.class, defaultConfig, "ec_middle_mall_preload", true);
            // On a null lookup, and in the catch below for any Exception, a new config with the
            // same arguments as defaultConfig is returned instead of the shared instance, so
            // callers get a distinct object each time.
            if (lynxMiddleViewPreloadConfig == null) {
                lynxMiddleViewPreloadConfig = new LynxMiddleViewPreloadConfig(0, Long.valueOf(4500));
            }
            return lynxMiddleViewPreloadConfig;
        } catch (Exception e) {
            return new LynxMiddleViewPreloadConfig(0, Long.valueOf(4500));
        }
    }
}
