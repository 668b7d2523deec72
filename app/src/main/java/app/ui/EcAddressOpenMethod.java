/*
 * Abstract bridge method ec_address_open with a final name and private access. Its annotation
 * lists type and request as params and result as the only result, matching EcAddressOpenParam and
 * EcAddressOpenResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class EcAddressOpenMethod extends BaseBridgeMethod<EcAddressOpenParam, EcAddressOpenResult> {
    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "39814"));
    @BridgeMethodInfo(name = "ec_address_open", params = {"type", "request"}, results = "result")
    public final String name = "ec_address_open";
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
