/*
 * Function0 whose invoke reads the boolean setting player_settings_center_anr_opt from the primary
 * SettingsManager2 provider for PlayerSettingsCenterAnrOpt's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerSettingsCenterAnrOptSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public PlayerSettingsCenterAnrOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_settings_center_anr_opt", true, false);
    }
}
