/*
 * Holds the first flash feed feature configs, which FirstFlashConfigLoader loads lazily, and the
 * default instance that loader falls back to.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FirstFlashFeedPbFeatureConfigs;

final public class FirstFlashConfigHolder {
    public static final FirstFlashFeedPbFeatureConfigs defaultConfigs = new FirstFlashFeedPbFeatureConfigs(null);
    public static final LazyValue lazyConfigs;

    static {
        lazyConfigs = LazyFactory.lazy(new FirstFlashConfigLoader());
    }
}
