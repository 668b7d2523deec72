/*
 * Abstract bridge method descriptor for x.logout with private access, typed on LogoutParamModel
 * and LogoutResult; subclasses implement the logout itself.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LogoutMethod extends BaseBridgeMethod2<LogoutParamModel, LogoutResult> {
    public static final Map<String, Object> TICKET_MAP = MapUtils4.mapOf(new Pair("TicketID", "37786"));
    /**
     * Input key context, output key status.
     */
    @BridgeMethod(name = "x.logout", params = "context", results = "status")
    public final String name = "x.logout";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
