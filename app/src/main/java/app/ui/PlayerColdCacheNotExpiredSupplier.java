/*
 * Reads the boolean setting player_cold_cache_not_expired from the primary provider, passing true
 * and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerColdCacheNotExpiredSupplier extends Lambda implements Function0 {
    public PlayerColdCacheNotExpiredSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_cold_cache_not_expired", true, false);
    }
}
