/*
 * Reads the disable_inline_cache_key setting from SettingsManager2 whenever invoke runs;
 * DisableInlineCacheKeyHolder caches it without synchronization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableInlineCacheKeyFlag extends Lambda implements Function0 {
    public DisableInlineCacheKeyFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "disable_inline_cache_key", true, false);
    }
}
