/*
 * Holds the fallback ad-detect app config and five lazily wrapped values. appConfigLazy supplies
 * the config itself, and the enabled, version, app-list and detect-config suppliers each read it
 * through appConfigLazy and apply their own defaults for missing fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;

public final class AppAdsDetectSettings {
    public static final AppAdsDetectAppConfig defaultConfig = new AppAdsDetectAppConfig(null, null, null, null, null, 31, null);
    public static final DeferredValue2 appConfigLazy = LazyFactory2.lazyOf(new AppConfigSupplier());
    public static final DeferredValue2 detectEnabledLazy = LazyFactory2.lazyOf(new DetectEnabledSupplier());
    public static final DeferredValue2 detectVersionLazy = LazyFactory2.lazyOf(new DetectVersionSupplier());
    public static final DeferredValue2 appListLazy = LazyFactory2.lazyOf(new SortedAppListSupplier());
    public static final DeferredValue2 detectConfigLazy = LazyFactory2.lazyOf(new DetectConfigSupplier());
}
