/*
 * Function0 whose invoke reads the integer setting gecko_startup_suppression_time from the primary
 * SettingsManager2 provider and boxes it for GeckoStartupSuppressionTime's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeckoStartupSuppressionTimeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public GeckoStartupSuppressionTimeSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gecko_startup_suppression_time", true));
    }
}
