/*
 * Static holder for activity-status accuracy settings. It keeps one eagerly built default config
 * and three lazily resolved values, each created by LazyFactory2 from an ArrayLookup entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusAccuracyAnalysisConfig;

/**
 * Holder for activity status accuracy analysis settings
 */
public final class ActivityStatusConfigHolder {
    public static final ActivityStatusAccuracyAnalysisConfig config = new ActivityStatusAccuracyAnalysisConfig(false, null,
            3, null);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(ArrayLookup.getItem(298));
    public static final DeferredValue2 accuracyEnabledLazy = LazyFactory2.lazy(ArrayLookup.getItem(297));
    public static final DeferredValue2 analysisConfigLazy = LazyFactory2.lazy(ArrayLookup.getItem(296));

    public static boolean isAccuracyEnabled() {
        // Resolves the lazy value on the first call. The result is unboxed, so a null value throws
        // NullPointerException and a non-Boolean value throws ClassCastException.
        return (Boolean) accuracyEnabledLazy.getValue();
    }
}
