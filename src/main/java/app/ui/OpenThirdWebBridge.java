/*
 * Declares the x.openThirdWeb bridge method, with its name, SECURE access level and, through the
 * annotation, the url and dataflow id parameters. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenThirdWebBridge extends BaseBridgeMethod6<OpenThirdWebParams, Object> {
    @BridgeMethodSpec(name = "x.openThirdWeb", params = {"url", "_jsb_secure_dataflow_id"})
    public final String name = "x.openThirdWeb";
    public final AccessLevel access = AccessLevel.SECURE;

    public static final Map<String, Object> ticketParams = MapFactory.mapOf(
            new Pair<>("TicketID", "32736")
    );

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
