/*
 * Declares ec_mall_save_cache as a private bridge method taking key and data; its spec lists no
 * results, matching the empty result model.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcMallSaveCacheMethodBase extends BaseBridgeMethod2<EcMallSaveCacheParams, EcMallSaveCacheResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "21969"));

    @BridgeMethodSpec(name = "ec_mall_save_cache", params = {"key", "data"})
    public final String name = "ec_mall_save_cache";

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
