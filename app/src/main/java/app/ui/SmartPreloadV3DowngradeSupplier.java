/*
 * Function0 whose invoke reads the integer setting smart_preload_v3_downgrade from the primary
 * SettingsManager2 provider and boxes it for SmartPreloadV3Downgrade's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmartPreloadV3DowngradeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SmartPreloadV3DowngradeSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "smart_preload_v3_downgrade", true));
    }
}
