/*
 * Reads the boolean setting "splash_ads_check_advance_enable" for SplashAdsAdvanceHolder;
 * exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAdsAdvanceProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public SplashAdsAdvanceProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "splash_ads_check_advance_enable", true, false);
    }
}
