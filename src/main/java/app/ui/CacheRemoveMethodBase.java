/*
 * Fixes the bridge name x.incentiveCacheRemove and PRIVATE access for the cache-remove handler,
 * whose params and result types are bound through the generic arguments.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CacheRemoveMethodBase extends BaseBridgeMethod2<CacheRemoveParams, CacheRemoveResult> {
    public static final Map<String, Object> ticketParams = MapUtils4.singletonMap(new Pair("TicketID", "32059"));
    @BridgeMethodMeta(name = "x.incentiveCacheRemove", params = "key")
    public final String name = "x.incentiveCacheRemove";
    /**
     * This is the level that getAccess reports.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
