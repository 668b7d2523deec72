/*
 * Declares the ec_pdp_invoke_action bridge call, taking data, name and perfParams and returning
 * code, msg and data. It fixes the name and private access, and subclasses supply the work.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PdpInvokeActionMethod extends BaseBridgeMethod<PdpInvokeActionParams, PdpInvokeActionResult> {
    @BridgeMethodInfo(name = "ec_pdp_invoke_action", params = {"data", "name", "perfParams"}, results = {"code", "msg", "data"})
    public final String name = "ec_pdp_invoke_action";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> extras = MapUtils.mapOf(new Pair<>("TicketID", "35593"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
