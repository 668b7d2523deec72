/*
 * A no-argument Kotlin lambda that reads the "open_tiktok_on_mute" integer setting from the
 * primary settings provider, with a default of 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MuteSettingProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 1, "open_tiktok_on_mute", true);
    }

    public MuteSettingProvider() {
        super(0);
    }
}
