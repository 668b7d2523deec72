/*
 * Declares the bridge method named m2_outreach_operation with private access. It takes operation,
 * params and mob and returns operationResult, typed through OutreachOperationParams and
 * OutreachOperationResult. The class is abstract, so a subclass must complete it.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OutreachOperationBridge extends BaseBridgeMethod6<OutreachOperationParams, OutreachOperationResult> {

    @BridgeMethodInfo(name = "m2_outreach_operation", params = {"operation", "params", "mob"}, results = "operationResult")
    public final String name = "m2_outreach_operation";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> ticketExtras = MapUtils.mapOf(new Pair<String, String>("TicketID", "37927"));

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
