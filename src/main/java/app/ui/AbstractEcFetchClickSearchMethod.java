/*
 * Base for the ecFetchClickSearch bridge method. It fixes the registered name and private access
 * level and leaves handle to the subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractEcFetchClickSearchMethod extends IdlBridgeMethod<EcFetchClickSearchParams, ClickSearchResult> {
    /**
     * The params list names the same keys that EcFetchClickSearchParams reads.
     */
    @BridgeMethod(name = "ecFetchClickSearch", params = {"scene", "query", "srcId", "cardIndex", "productId", "ctxProductIds", "userAction"})
    public final String name = "ecFetchClickSearch";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair<>("TicketID", "32621"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
