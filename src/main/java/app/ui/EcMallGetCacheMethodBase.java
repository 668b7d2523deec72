/*
 * Declares ec_mall_get_cache as a private bridge method that takes a key and returns data; the
 * annotated name field is also what getName returns.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcMallGetCacheMethodBase extends BaseBridgeMethod2<EcMallGetCacheParams, EcMallGetCacheResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "21971"));

    @BridgeMethodSpec(name = "ec_mall_get_cache", params = "key", results = "data")
    public final String name = "ec_mall_get_cache";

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
