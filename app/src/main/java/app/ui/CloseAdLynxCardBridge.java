/*
 * Abstract bridge method exposed under the name closeAdLynxCard with private access and empty
 * param and result models; concrete subclasses supply the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseAdLynxCardBridge extends BaseBridgeMethod<CloseAdLynxCardParams, CloseAdLynxCardResult> {
    /**
     * Static single-entry map, built once when the class loads.
     */
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "38953"));
    @BridgeMethodInfo(name = "closeAdLynxCard")
    public final String name = "closeAdLynxCard";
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
