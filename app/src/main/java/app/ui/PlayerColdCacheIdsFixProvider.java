/*
 * Lambda that reads the player cold cache ids fix flag through the typed boolean getter on each
 * invoke; PlayerColdCacheIdsFixHolder runs it once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerColdCacheIdsFixProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public PlayerColdCacheIdsFixProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "player_cold_cache_ids_fix", true, false);
    }
}
