/*
 * Abstract bridge method registered as ecPdpCheckout, pairing CheckoutParams with CheckoutResult;
 * PdpCheckoutHandler supplies the handling, and the name and access getters return fixed final
 * fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CheckoutBridgeMethod extends BaseBridgeMethod<CheckoutParams, CheckoutResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "35607"));

    @BridgeMethodInfo(name = "ecPdpCheckout", params = {"pdpUniqueId", "btmCode", "daInfo"})
    public final String name = "ecPdpCheckout";

    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
