/*
 * Holds the fallback activity-status config and a lazy value built by ActivityStatusConfigLoader,
 * exposed through getConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusSDKConfig;

public final class ActivityStatusConfigHolder3 {
    /**
     * Initialized before configLazy, in declaration order, so the loader can read it.
     */
    public static final ActivityStatusSDKConfig DEFAULT_CONFIG = new ActivityStatusSDKConfig(false, false, 250, false, false, false, false, false, false, true, false, 2, true);

    public static final LazyValue configLazy = LazyFactory2.createLazy(new ActivityStatusConfigLoader());

    public static final ActivityStatusSDKConfig getConfig() {
        return (ActivityStatusSDKConfig) configLazy.getValue();
    }
}
