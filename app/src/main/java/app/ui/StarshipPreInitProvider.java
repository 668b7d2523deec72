/*
 * Zero-argument function that reads the int setting starship_strategy_pre_init from the primary
 * SettingsManager2 provider on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StarshipPreInitProvider extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 1, 2, "starship_strategy_pre_init", true);
    }

    public StarshipPreInitProvider() {
        super(0);
    }
}
