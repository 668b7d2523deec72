/*
 * Declares the accountRecoveryMethodIDL bridge method with private access, an action parameter,
 * and code and msg results. Unlike GetAdminInfoMethod it does not override the model providers,
 * and its result type is Object.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AccountRecoveryMethod extends BaseIdlBridgeMethod<AccountRecoveryParams, Object> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethod(
            name = "accountRecoveryMethodIDL",
            params = "action",
            results = {"code", "msg"}
    )
    public final String name = "accountRecoveryMethodIDL";

    public static final Map<String, Object> ticketParams = MapHelpers.mapOf(new Pair<>("TicketID", "29966"));

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
