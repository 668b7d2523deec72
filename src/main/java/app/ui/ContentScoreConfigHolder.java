/*
 * Holds the content score config, which ContentScoreConfigLoader loads on the first getConfig,
 * plus a default instance used as the settings fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.expriment.ContentScoreConfig;

public final class ContentScoreConfigHolder {
    public static final ContentScoreConfig defaultConfig = new ContentScoreConfig("", 0,
            0, 0f, 500, 14, null, null);
    public static final LazyValue lazyConfig;
    static {
        lazyConfig = LazyFactory.lazy(new ContentScoreConfigLoader());
    }

    public static ContentScoreConfig getConfig() {
        return (ContentScoreConfig)lazyConfig.getValue();
    }
}
