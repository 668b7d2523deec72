/*
 * Abstract base declaring the private pia.rendering.execute bridge method, which takes url and
 * context and returns result. Name and access are final fields that the getters return.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PiaRenderMethodBase extends BaseBridgeMethod6<PiaRenderParams, PiaRenderResult> {

    public static final Map<String, Object> TICKET_IDS = MapsKt.mapOf(new Pair("TicketID", "26832"));
    @BridgeMethod(name="pia.rendering.execute", params={"url", "context"}, results="result")
    public final String name = "pia.rendering.execute";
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
