/*
 * Declares the controlSecurityLoading bridge method. Its show flag and request ids arrive as
 * ControlSecurityLoadingParams, and it returns the empty CashierEmptyResult. The name and private
 * access come from fixed fields, and subclasses supply the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ControlSecurityLoadingBridge extends BaseBridgeMethod6<ControlSecurityLoadingParams, CashierEmptyResult> {

    @BridgeMethodInfo(name = "pipo.cashier.controlSecurityLoading", params = {"show", "payRequestId", "notificationId"})
    public final String name = "pipo.cashier.controlSecurityLoading";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "38927"));
}
