/*
 * Supplies the boolean at "cla_enable_auto_dubbing_consumption_toggle" from the primary settings
 * provider; the getter keeps no state, so each invoke repeats the lookup.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AutoDubbingConsumptionToggleGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public AutoDubbingConsumptionToggleGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "cla_enable_auto_dubbing_consumption_toggle",
                true,
                false
        );
    }
}
