/*
 * Supplies, as a no-argument function, the boolean setting stored under the
 * light_interaction_frequency_clear_cache key, which decides whether the light interaction cache
 * is cleared before it is loaded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheSwitchLoader extends Lambda implements Function0 {
    public ClearCacheSwitchLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744,
                "light_interaction_frequency_clear_cache", true, false);
    }
}
