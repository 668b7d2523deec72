/*
 * Derives the enabled flag from the cached "cold_cache_server_local_cache_opt" integer: only 1
 * enables it, so 0, 2 or any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdCacheServerLocalEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public ColdCacheServerLocalEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int abFlag = ColdCacheServerLocalHolder.value.getValue();
        return abFlag == 1;
    }
}
