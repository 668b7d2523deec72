/*
 * Abstract bridge method ec_pdp_alert with a final name and private access. It takes message and
 * actionText and returns code and msg. Like LiveReplayRemuxMethod, it extends BaseBridgeMethod2
 * and builds its map through MapBuilders.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class EcPdpAlertMethod extends BaseBridgeMethod2<EcPdpAlertParam, EcPdpAlertResult> {

    public static final Map<String, Object> TICKET_ID = MapBuilders.mapOf(new Pair("TicketID", "35876"));
    @BridgeMethodInfo(name = "ec_pdp_alert", params = {"message", "actionText"}, results = {"code", "msg"})
    public final String name = "ec_pdp_alert";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
