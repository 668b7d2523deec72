/*
 * Reads the setting named social_2tab_assem_opt from the primary settings provider.
 * SocialTabConfig wraps this function in a static Lazy so the read runs once, and LazyIntConfig
 * casts the result to Number.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SocialTabFlagProvider extends Lambda implements Function0 {
    public SocialTabFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.readSetting(31744, 0, 2, "social_2tab_assem_opt", true);
    }
}
