/*
 * Tells whether spark preloading should use the last chunk, read from the remote config
 * "opt_osp_spark_preload".
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.OptPreloadSparkConfig;

public final class OptPreloadSparkConfigHolder {
    public static final OptPreloadSparkConfig DEFAULT = new OptPreloadSparkConfig(false, 0);

    public static boolean isUseLastChunk() {
        OptPreloadSparkConfig config = (OptPreloadSparkConfig) SettingsProvider.getPrimaryProvider()
                .getConfig(OptPreloadSparkConfig.class, DEFAULT, "opt_osp_spark_preload", true);
        // A null config counts as off, so the result is true only when useLastChunk is set.
        if (config == null || !config.useLastChunk) {
            return false;
        }
        return true;
    }
}
