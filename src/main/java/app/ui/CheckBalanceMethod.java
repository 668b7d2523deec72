/*
 * Fixes the identity of the minis.checkBalance bridge method: its parameter and result model
 * types, its name and its PUBLIC access, while leaving the handler itself to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CheckBalanceMethod extends BaseBridgeMethod2<CheckBalanceParams, CheckBalanceResult> {
    /**
     * The annotation's name and key lists mirror the string set in the constructor and the keyPath
     * values of CheckBalanceParams and CheckBalanceResult, so change them together.
     */
    @BridgeMethodDeclaration(
            name = "minis.checkBalance",
            params = {"amount", "token_type", "log_extra"},
            results = {"is_success", "error_code", "error_msg", "data", "sub_error_code"}
    )
    public final String name;
    public final AccessLevel access;

    public static final Map<String, Object> ticketParams = MapUtils4.mapOf(
            new Pair<>("TicketID", "37239")
    );

    public CheckBalanceMethod() {
        this.name = "minis.checkBalance";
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
