/*
 * Caches player_cold_cache_ids_fix in a Lazy, so isEnabled queries settings only on its first
 * call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerColdCacheIdsFixHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new PlayerColdCacheIdsFixProvider());

    public static final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
