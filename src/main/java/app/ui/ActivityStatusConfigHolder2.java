/*
 * Holds the fallback push CTR config and the lazy value that runs ActivityStatusConfigFactory; the
 * low consumption store and the frequency limiter both read configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig;

public final class ActivityStatusConfigHolder2 {
    public static final ActivityStatusInAppPushCTROptConfig DEFAULT_CONFIG = new ActivityStatusInAppPushCTROptConfig(false, false, false, 600000L, 3, 3, 3, 3, 0L);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new ActivityStatusConfigFactory());
}
