/*
 * Fixes the identity of the minis.pay bridge method: its PayParams2 and PaySelectResult model
 * types, its name and its PUBLIC access, while leaving the handler itself to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PayBridgeMethod extends BaseBridgeMethod2<PayParams2, PaySelectResult> {
    /**
     * The annotation's name and key lists mirror the string set in the constructor and the keyPath
     * values of PayParams2 and PaySelectResult, so change them together.
     */
    @BridgeMethodDeclaration(
            name = "minis.pay",
            params = {"trade_order_id", "log_extra"},
            results = {"is_success", "error_code", "error_msg", "data", "sub_error_code"}
    )
    public final String name;
    public final AccessLevel access;

    public static final Map<String, Object> ticketParams = MapUtils4.mapOf(
            new Pair<>("TicketID", "39342")
    );

    public PayBridgeMethod() {
        this.name = "minis.pay";
        this.access = AccessLevel.PUBLIC;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
