/*
 * getPreloadConfig returns the value held by configLazy, which PreloadConfigProvider supplies.
 * DEFAULT_CONFIG is the fallback that provider uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ImagePreloadConfig;

public final class PreloadConfigHolder7 {
    public static final ImagePreloadConfig DEFAULT_CONFIG = new ImagePreloadConfig(false, 0, 0, 0);
    public static final DeferredValue2 configLazy = LazyFactory2.create(new PreloadConfigProvider());

    public static final ImagePreloadConfig getPreloadConfig() {
        return (ImagePreloadConfig)configLazy.getValue();
    }
}
