/*
 * Supplier whose invoke yields true only when the primary provider's int for its key is exactly 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatteryOptExp extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "milo_battery_get_opt_exp", true) == 1;
    }

    public BatteryOptExp() {
        super(0);
    }
}
