/*
 * Produces the player cold-start pool value: the server integer for
 * "player_cold_start_pool_opt_fix", except that a 0 is replaced by 0x2B while ColdCacheGate
 * reports cold cache enabled. With no try block, a failed read propagates to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerColdStartPoolProvider extends Lambda<Integer> implements Function0<Integer> {
    public PlayerColdStartPoolProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        int axbServerDefined = SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "player_cold_start_pool_opt_fix", true);
        // Unset experiment falls back to 43 while the cold cache gate is on.
        if (axbServerDefined == 0 && ColdCacheGate.isColdCacheEnabled()) {
            return 0x2B;
        }
        // Nonzero values, e.g. 5, return unchanged without querying ColdCacheGate; a 0 with the
        // gate off also returns 0.
        return axbServerDefined;
    }
}
