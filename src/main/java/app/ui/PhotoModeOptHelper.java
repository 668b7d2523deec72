/*
 * Exposes the photo mode config through one lazy value, created in PUBLICATION mode from
 * PhotoModeConfigLoader; getConfig returns what the loader produced.
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.OptimizeConfig;

public final class PhotoModeOptHelper {
    public static final OptimizeConfig defaultConfig = new OptimizeConfig(false, false, false, false);
    public static final DeferredValue2 configLazy = LazyFactory2.create(LazyMode.PUBLICATION, new PhotoModeConfigLoader());

    public static final OptimizeConfig getConfig() {
        return (OptimizeConfig) configLazy.getValue();
    }
}
