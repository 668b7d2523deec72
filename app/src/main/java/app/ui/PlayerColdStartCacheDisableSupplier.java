/*
 * Function0 whose invoke reads the boolean setting player_cold_start_cache_disable_exp from the
 * primary SettingsManager2 provider for PlayerColdStartCacheDisable's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerColdStartCacheDisableSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public PlayerColdStartCacheDisableSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_cold_start_cache_disable_exp", true, false);
    }
}
