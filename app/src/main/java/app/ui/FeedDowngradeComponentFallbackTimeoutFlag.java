/*
 * Reads the long feed_downgrade_component_fallback_timeout setting from SettingsManager2 whenever
 * invoke runs; FeedDowngradeComponentFallbackTimeoutHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDowngradeComponentFallbackTimeoutFlag extends Lambda implements Function0 {
    public FeedDowngradeComponentFallbackTimeoutFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getLongSetting("feed_downgrade_component_fallback_timeout", 31744, 2, -1L, true);
    }
}
